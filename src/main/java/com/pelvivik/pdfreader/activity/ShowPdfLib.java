/*
 * The viewer: shows the text of each page of a PDF, in order, in a view that scrolls, and records
 * the file among the recently opened ones. The file comes as the "path" extra from this app, or as
 * the intent's Uri from another app.
 */
package com.pelvivik.pdfreader.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelvivik.pdfreader.fragment.HandleSharedPreference;
import com.pelvivik.pdfreader.util.ITextHelper;
import com.pelvivik.pdfreader.util.PathUtil;

import java.io.IOException;

public class ShowPdfLib extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView=new TextView(this);
        ScrollView scrollView=new ScrollView(this);
        scrollView.addView(textView);
        setContentView(scrollView);

        String path=getIntent().getStringExtra("path");
        if(path==null){
            path=new PathUtil().getPath(this,getIntent().getData());
        }
        try {
            textView.setText(new ITextHelper().getText(path));
            new HandleSharedPreference(this).storePreference(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
