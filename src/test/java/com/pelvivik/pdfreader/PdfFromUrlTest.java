/*
 * PDF from URL: View starts ACTION_VIEW for the typed address; an empty field starts nothing; with
 * no app to take it, a toast says so.
 */
package com.pelvivik.pdfreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.pelvivik.pdfreader.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PdfFromUrlTest {

    @Test
    public void viewHandsTheAddressOn(){
        MainActivity activity=TestPdfs.start();
        TestPdfs.open(activity,R.id.pdf_from_url);
        EditText url=activity.findViewById(R.id.edt_url);

        activity.findViewById(R.id.btn_view).performClick();
        // With the field empty, no activity is started at all.
        assertNull(shadowOf(activity).getNextStartedActivity());

        url.setText("http://example.com/a.pdf");
        activity.findViewById(R.id.btn_view).performClick();
        Intent intent=shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW,intent.getAction());
        // The typed text is passed on unchanged as the intent's data.
        assertEquals("http://example.com/a.pdf",intent.getDataString());

        // From here on, Robolectric fails startActivity for any intent that no activity resolves,
        // as on a device with no browser; the screen has to catch that and show the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Same address as before, but now nothing can receive it.
        activity.findViewById(R.id.btn_view).performClick();
        assertEquals("Enter Valid PDF url or check Internet Connection",ShadowToast.getTextOfLatestToast());
    }
}
