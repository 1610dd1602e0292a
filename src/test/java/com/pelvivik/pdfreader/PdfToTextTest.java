/*
 * PDF to text: the tapped PDF's text goes into PDF/<name>.txt; an empty name writes nothing.
 */
package com.pelvivik.pdfreader;

import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.widget.GridView;

import com.pelvivik.pdfreader.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class PdfToTextTest {

    @Test
    public void writesTheTappedPdfsText() throws Exception {
        TestPdfs.make("first.pdf","Apples only");
        TestPdfs.make("second.pdf","Bananas page","Cherries page");
        MainActivity activity=TestPdfs.start();
        TestPdfs.open(activity,R.id.pdf_to_text);
        GridView grid=activity.findViewById(R.id.grid_view);
        // The scan's order isn't fixed, so the position of second.pdf is found from the name of
        // item 0; with two PDFs, the other one is at 1.
        int second=((HashMap<?,?>)grid.getItemAtPosition(0)).get("name").equals("second.pdf")?0:1;

        grid.performItemClick(null,second,second);
        TestPdfs.answer("out");
        String text=new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(),"PDF/out.txt").toPath()));
        // Both pages come out in order; whitespace is collapsed since getText ends each page with
        // a newline.
        assertEquals("Bananas page Cherries page",text.replaceAll("\\s+"," ").trim());

        // Tapping the same PDF again opens the dialog anew, and this time it is answered with an
        // empty name.
        grid.performItemClick(null,second,second);
        TestPdfs.answer("");
        assertEquals("Enter Name First",ShadowToast.getTextOfLatestToast());
        // Only out.txt is in the PDF folder, so the empty name wrote nothing.
        assertEquals(1,new File(Environment.getExternalStorageDirectory(),"PDF").list().length);
    }
}
