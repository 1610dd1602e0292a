/*
 * Stand-in for AndroidX's Fragment (androidx.fragment:fragment), which no reachable registry serves.
 * The platform's android.app.Fragment does all the work; the host activity adds it through
 * getFragmentManager().
 */
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
