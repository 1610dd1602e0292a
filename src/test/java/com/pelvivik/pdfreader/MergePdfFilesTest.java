/*
 * Merge PDFs: the ticked PDFs' pages, in the order ticked, go into one new PDF/merge_<millis>.pdf;
 * a second tap unticks.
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

@RunWith(RobolectricTestRunner.class)
public class MergePdfFilesTest {

    private GridView grid;

    private void tap(String name){
        for(int i=0;i<grid.getChildCount();i++){
            TextView item=(TextView)grid.getChildAt(i);
            if(item.getText().equals(name)){
                grid.performItemClick(item,i,i);
                return;
            }
        }
        throw new AssertionError(name);
    }

    private boolean ticked(String name){
        for(int i=0;i<grid.getChildCount();i++){
            TextView item=(TextView)grid.getChildAt(i);
            if(item.getText().equals(name)){
                return item.getCompoundDrawables()[2]!=null;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void joinsTickedPdfsInTickOrder() throws Exception {
        TestPdfs.make("one.pdf","Page of one");
        TestPdfs.make("two.pdf","Page of two");
        TestPdfs.make("three.pdf","First of three","Second of three");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity activity=TestPdfs.start();
        TestPdfs.open(activity,R.id.merge_pdfs);
        grid=activity.findViewById(R.id.grid_view_mer);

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
        assertTrue(text.indexOf("First of three")<text.indexOf("Second of three"));
        assertTrue(text.indexOf("Second of three")<text.indexOf("Page of one"));
        assertFalse(text.contains("Page of two"));
        assertEquals("Joined pdf saved in PDF folder",ShadowToast.getTextOfLatestToast());
    }
}
