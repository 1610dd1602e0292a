/*
 * Image to PDF: the picked picture, title and description go into PDF/<name>.pdf; an empty name
 * writes nothing.
 */
package com.pelvivik.pdfreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import com.pelvivik.pdfreader.activity.MainActivity;
import com.pelvivik.pdfreader.util.ITextHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ImageToPdfTest {

    @Test
    public void writesTitlePictureAndDescription() throws Exception {
        File picture=new File(Environment.getExternalStorageDirectory(),"picture.png");
        // Writes a real 40 by 30 PNG to external storage, so the path that the gallery result
        // points to holds an image iText can read.
        ImageIO.write(new BufferedImage(40,30,BufferedImage.TYPE_INT_RGB),"png",picture);
        MainActivity activity=TestPdfs.start();
        TestPdfs.open(activity,R.id.image_to_pdf);

        // Tapping the image view must start a pick for a result; the test answers that request
        // itself below.
        activity.findViewById(R.id.image).performClick();
        ShadowActivity.IntentForResult pick=shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK,pick.intent.getAction());
        // The gallery answers with a content Uri whose row holds the picture's path.
        Uri picked=Uri.parse("content://gallery/images/7");
        // Given a content Uri, PathUtil queries it, moves to the first row, reads column 0 and
        // closes the cursor; these three overrides answer exactly those calls, so the picked Uri
        // resolves to the PNG's path.
        shadowOf(activity.getContentResolver()).setCursor(picked,new BaseCursor(){
            public boolean moveToFirst(){
                return true;
            }
            public String getString(int column){
                return picture.getAbsolutePath();
            }
            public void close(){
            }
        });
        // Delivers the pick as if the gallery had returned RESULT_OK with the content Uri.
        shadowOf(activity).receiveResult(pick.intent,Activity.RESULT_OK,new Intent().setData(picked));
        ((EditText)activity.findViewById(R.id.title_scan)).setText("Holiday title");
        ((EditText)activity.findViewById(R.id.desription_scan)).setText("A beach description");

        shadowOf(activity).clickMenuItem(R.id.ac_correct);
        // The dialog's answer becomes the file name: album yields PDF/album.pdf.
        TestPdfs.answer("album");
        File pdf=new File(Environment.getExternalStorageDirectory(),"PDF/album.pdf");
        String text=new ITextHelper().getText(pdf.getAbsolutePath());
        assertTrue(text.contains("Holiday title")&&text.contains("A beach description"));
        // ISO-8859-1 maps every byte to one char, so the raw file can be searched as text;
        // /Subtype/Image marks an embedded image object.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()),StandardCharsets.ISO_8859_1).contains("/Subtype/Image"));

        shadowOf(activity).clickMenuItem(R.id.ac_correct);
        TestPdfs.answer("");
        assertEquals("Enter PDF Name First",ShadowToast.getTextOfLatestToast());
        // After the empty name, the PDF folder still holds only album.pdf.
        assertEquals(1,pdf.getParentFile().list().length);
    }
}
