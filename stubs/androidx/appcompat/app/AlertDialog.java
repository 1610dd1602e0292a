/*
 * Stand-in for AndroidX's AlertDialog (androidx.appcompat:appcompat), which no reachable registry
 * serves. Only its Builder is called; it hands everything on to the platform's
 * android.app.AlertDialog.Builder.
 */
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog {

    public static class Builder extends android.app.AlertDialog.Builder {

        public Builder(Context context){
            super(context);
        }
    }
}
