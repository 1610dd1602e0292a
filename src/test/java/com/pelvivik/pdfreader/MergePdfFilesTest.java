/*
 * Merge PDFs: the ticked PDFs' pages, in the order ticked, go into one new PDF/merge_<millis>.pdf;
 * a second tap unticks. A join of nothing, or of a PDF that can't be read, is reported as failed.
 */
package com.pelvivik.pdfreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.GridView;
import android.widget.TextView;

import com.pelvivik.pdfreader.activity.MainActivity;
import com.pelvivik.pdfreader.util.ITextHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class MergePdfFilesTest {

    private GridView grid;

    /**
     * Looks a name up among the grid's laid-out children, so the item must be on screen; a missing
     * name fails with an AssertionError that names it.
     */
    private int find(String name){
        for(int i=0;i<grid.getChildCount();i++){
            if(((TextView)grid.getChildAt(i)).getText().equals(name)){
                return i;
            }
        }
        throw new AssertionError(name);
    }

    private void tap(String name){
        int i=find(name);
        // The child index serves as position and id, which holds while child 0 is the grid's first
        // item and the adapter's ids equal positions.
        grid.performItemClick(grid.getChildAt(i),i,i);
    }

    private boolean ticked(String name){
        // Index 2 is the right-hand drawable, which GridItemView sets only while the item is
        // ticked.
        return ((TextView)grid.getChildAt(find(name))).getCompoundDrawables()[2]!=null;
    }

    @Test
    public void joinsTickedPdfsInTickOrder() throws Exception {
        TestPdfs.make("one.pdf","Page of one");
        TestPdfs.make("two.pdf","Page of two");
        TestPdfs.make("three.pdf","First of three","Second of three");
        // Runs AsyncTask work on the calling thread, so the join is done by the time the looper is
        // idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity activity=TestPdfs.start();
        TestPdfs.open(activity,R.id.merge_pdfs);
        grid=activity.findViewById(R.id.grid_view_mer);

        // Ticks three, one and two, then unticks two, which leaves three and then one; so the
        // expected text is both pages of three followed by the page of one.
        tap("three.pdf");
        tap("one.pdf");
        tap("two.pdf");
        assertTrue(ticked("two.pdf"));
        tap("two.pdf");
        assertFalse(ticked("two.pdf"));
        activity.findViewById(R.id.btn_merge).performClick();
        TestPdfs.idle();

        File[] made=new File(Environment.getExternalStorageDirectory(),"PDF").listFiles();
        assertEquals(1,made.length);
        assertTrue(made[0].getName().matches("merge_\\d+\\.pdf"));
        String text=new ITextHelper().getText(made[0].getAbsolutePath());
        // Whitespace is collapsed because the page and line breaks in the extracted text may vary.
        assertEquals("First of three Second of three Page of one",text.replaceAll("\\s+"," ").trim());
        assertEquals("Joined pdf saved in PDF folder",ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportsAFailedJoin() throws Exception {
        FileWriter writer=new FileWriter(new File(Environment.getExternalStorageDirectory(),"broken.pdf"));
        writer.write("not a pdf");
        writer.close();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity activity=TestPdfs.start();
        TestPdfs.open(activity,R.id.merge_pdfs);
        grid=activity.findViewById(R.id.grid_view_mer);

        // Nothing is ticked yet, and the join must still report failure.
        activity.findViewById(R.id.btn_merge).performClick();
        TestPdfs.idle();
        assertEquals("Could not join the pdf files",ShadowToast.getTextOfLatestToast());
        // Clears the recorded toasts, so the next check can't pass on the earlier one.
        ShadowToast.reset();

        tap("broken.pdf");
        activity.findViewById(R.id.btn_merge).performClick();
        TestPdfs.idle();
        assertEquals("Could not join the pdf files",ShadowToast.getTextOfLatestToast());
    }
}
