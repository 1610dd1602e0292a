/*
 * Takes a URL typed by the user and hands it to whichever app handles ACTION_VIEW for that
 * address; the fragment itself does no download or rendering.
 */
package com.pelvivik.pdfreader.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.pelvivik.pdfreader.R;

public class PDFFromURL extends Fragment {

    private View myView;

    private EditText edt_url;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        myView=inflater.inflate(R.layout.actiity_pdf_from_url,container,false);
        edt_url=myView.findViewById(R.id.edt_url);



        myView.findViewById(R.id.btn_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // An empty field does nothing; any non-empty text is parsed with no further check.
                if(edt_url.getText().toString()!=null&&edt_url.getText().toString().length()!=0){
                    try{
                        Intent myIntent = new Intent(Intent.ACTION_VIEW);
                        myIntent.setData(Uri.parse(edt_url.getText().toString()));
                        // If no installed app accepts the intent, startActivity throws
                        // ActivityNotFoundException, which is caught below and reported in a
                        // toast.
                        startActivity(myIntent);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(getActivity(),"Enter Valid PDF url or check Internet Connection", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        return myView;
    }
}
