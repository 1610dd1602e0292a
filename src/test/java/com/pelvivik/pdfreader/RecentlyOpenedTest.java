/*
 * Recently opened and the viewer: PDFs that other apps hand to ShowPdfLib show their text and are
 * listed; a tap opens one again. Then HandleSharedPreference's rules.
 */
package com.pelvivik.pdfreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelvivik.pdfreader.activity.MainActivity;
import com.pelvivik.pdfreader.activity.ShowPdfLib;
import com.pelvivik.pdfreader.fragment.HandleSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecentlyOpenedTest {

    /**
     * Opens a file the way another app would: the manifest must resolve ACTION_VIEW of a file Uri
     * with the PDF type to ShowPdfLib, and since the intent has no "path" extra, the viewer takes
     * its path from the file Uri; returns the text shown.
     */
    private String view(File file){
        Intent intent=new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file),"application/pdf");
        assertEquals(ShowPdfLib.class.getName(),RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent,0).activityInfo.name);
        ShowPdfLib viewer=Robolectric.buildActivity(ShowPdfLib.class,intent).setup().get();
        // The content root holds the view given to setContentView, here the ScrollView, whose only
        // child is the TextView.
        ViewGroup content=viewer.findViewById(android.R.id.content);
        return ((TextView)((ScrollView)content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    private List<String> names(){
        List<String>names=new ArrayList<>();
        // Each call builds a new HandleSharedPreference and keeps only each entry's name.
        for(HashMap<String,String>map:new HandleSharedPreference(RuntimeEnvironment.getApplication()).getAll()){
            names.add(map.get("name"));
        }
        return names;
    }

    @Test
    public void viewerRecordsAndRecentlyOpenedReopens() throws Exception {
        File first=TestPdfs.make("first.pdf","Text of first");
        File second=TestPdfs.make("second.pdf","Text of second");
        // Each view also records the file, so two entries exist when MainActivity starts.
        assertTrue(view(first).contains("Text of first"));
        assertTrue(view(second).contains("Text of second"));

        MainActivity activity=TestPdfs.start();
        GridView grid=activity.findViewById(R.id.grid_view);
        assertEquals(2,grid.getCount());
        // Entries come back in the order they were stored here, so position 1 is second.pdf.
        grid.performItemClick(null,1,1);
        Intent intent=shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowPdfLib.class.getName(),intent.getComponent().getClassName());
        assertEquals(Uri.fromFile(second),intent.getData());
        // The reopen intent carries both the file Uri and the "path" extra, and ShowPdfLib reads
        // the extra first.
        assertEquals(second.getAbsolutePath(),intent.getStringExtra("path"));
    }

    @Test
    public void keepsFourDistinctExistingFiles() throws Exception {
        HandleSharedPreference preference=new HandleSharedPreference(RuntimeEnvironment.getApplication());
        // Six stores with b twice: the repeat adds no entry and e takes the place of a, so four
        // names stay, in the order asserted.
        for(String name:new String[]{"a.pdf","b.pdf","c.pdf","d.pdf","b.pdf","e.pdf"}){
            preference.storePreference(TestPdfs.make(name,name).getAbsolutePath());
        }
        assertEquals(List.of("e.pdf","b.pdf","c.pdf","d.pdf"),names());

        // Deleting c.pdf drops it from getAll, and the others keep their order.
        new File(Environment.getExternalStorageDirectory(),"c.pdf").delete();
        assertEquals(List.of("e.pdf","b.pdf","d.pdf"),names());
    }
}
