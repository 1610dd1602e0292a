/*
 * The start: MainActivity shows Recently opened first, and each menu item shows its screen.
 */
package com.pelvivik.pdfreader;

import static org.junit.Assert.assertEquals;

import com.pelvivik.pdfreader.activity.MainActivity;
import com.pelvivik.pdfreader.fragment.FragemntPDFtoText;
import com.pelvivik.pdfreader.fragment.FragmentImageToPdf;
import com.pelvivik.pdfreader.fragment.MergePdfFiles;
import com.pelvivik.pdfreader.fragment.PDFFromURL;
import com.pelvivik.pdfreader.fragment.RecentlyOpenedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Class<?> shown(MainActivity activity){
        // Takes the fragment now in the container; its class tells which screen is shown.
        return activity.getFragmentManager().findFragmentById(R.id.container).getClass();
    }

    @Test
    public void menuSwitchesBetweenTheFiveScreens(){
        // start also idles the looper, so the first screen's commit has run before it is checked.
        MainActivity activity=TestPdfs.start();
        assertEquals(RecentlyOpenedFragment.class,shown(activity));
        // These are parallel arrays: picking items[i] must show screens[i], and Recently opened
        // comes last so the loop also checks the return to the first screen.
        int[] items={R.id.pdf_to_text,R.id.image_to_pdf,R.id.merge_pdfs,R.id.pdf_from_url,R.id.recently_opened};
        Class<?>[] screens={FragemntPDFtoText.class,FragmentImageToPdf.class,MergePdfFiles.class,PDFFromURL.class,RecentlyOpenedFragment.class};
        for(int i=0;i<items.length;i++){
            // open idles the main looper, since the replace commit only runs then.
            TestPdfs.open(activity,items[i]);
            assertEquals(screens[i],shown(activity));
        }
    }
}
