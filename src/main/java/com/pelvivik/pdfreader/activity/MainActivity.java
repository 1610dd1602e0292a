/*
 * The app's start: shows one screen at a time in the container and switches between the five
 * screens from the options menu, Recently opened first. It keeps the PDF list that the grids scan
 * once and then share through getList and setList.
 */
package com.pelvivik.pdfreader.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.pelvivik.pdfreader.R;
import com.pelvivik.pdfreader.fragment.FragemntPDFtoText;
import com.pelvivik.pdfreader.fragment.FragmentImageToPdf;
import com.pelvivik.pdfreader.fragment.MergePdfFiles;
import com.pelvivik.pdfreader.fragment.PDFFromURL;
import com.pelvivik.pdfreader.fragment.RecentlyOpenedFragment;

import java.util.HashMap;
import java.util.List;

/**
 * Shows its screens through the platform fragment manager in R.id.container of activity_main; the
 * Fragment type that show takes extends android.app.Fragment, which is what lets that manager
 * accept it.
 */
public class MainActivity extends Activity {

    /**
     * Null until some screen calls setList, so getList returns null before the first scan; the
     * list is held by reference and not copied.
     */
    private List<HashMap<String,String>>list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs only on a first start: after recreation the fragment manager restores the screen
        // that was shown, and adding one here would replace it with Recently opened.
        if(savedInstanceState==null){
            show(new RecentlyOpenedFragment());
        }
    }

    private void show(Fragment fragment){
        // replace drops whatever screen is in the container, and commit runs later on the main
        // looper rather than at once, so code that looks for the new screen right after show must
        // let the looper run first.
        getFragmentManager().beginTransaction().replace(R.id.container,fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every pick builds a new fragment, so picking the screen already shown starts it fresh;
        // true marks the item as handled, and unknown ids go to the platform.
        switch (item.getItemId()){
            case R.id.recently_opened:
                show(new RecentlyOpenedFragment());
                return true;
            case R.id.pdf_to_text:
                show(new FragemntPDFtoText());
                return true;
            case R.id.image_to_pdf:
                show(new FragmentImageToPdf());
                return true;
            case R.id.merge_pdfs:
                show(new MergePdfFiles());
                return true;
            case R.id.pdf_from_url:
                show(new PDFFromURL());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public List<HashMap<String,String>>getList(){
        return list;
    }

    public void setList(List<HashMap<String,String>>list){
        this.list=list;
    }
}
