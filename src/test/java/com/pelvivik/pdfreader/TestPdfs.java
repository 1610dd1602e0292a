/*
 * Test helpers: PDFs of known text on external storage, the screens opened from MainActivity's
 * menu, and the name dialog answered.
 */
package com.pelvivik.pdfreader;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import com.pelvivik.pdfreader.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

public class TestPdfs {

    /** A PDF at external storage/name with one page for each text. */
    public static File make(String name,String... pages) throws Exception {
        File file=new File(Environment.getExternalStorageDirectory(),name);
        Document document=new Document();
        PdfWriter.getInstance(document,new FileOutputStream(file));
        document.open();
        for(String page:pages){
            document.newPage();
            document.add(new Paragraph(page));
        }
        document.close();
        return file;
    }

    public static MainActivity start(){
        MainActivity activity=Robolectric.setupActivity(MainActivity.class);
        idle();
        return activity;
    }

    public static void open(MainActivity activity,int menuId){
        shadowOf(activity).clickMenuItem(menuId);
        idle();
    }

    /** Types the name into the latest dialog's field and presses Ok. */
    public static void answer(String name){
        AlertDialog dialog=ShadowAlertDialog.getLatestAlertDialog();
        ((EditText)shadowOf(dialog).getView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    public static void idle(){
        shadowOf(Looper.getMainLooper()).idle();
    }
}
