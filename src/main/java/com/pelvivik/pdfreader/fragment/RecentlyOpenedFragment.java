/*
 * Shows the recently opened PDFs kept by HandleSharedPreference in a grid and opens a tapped one
 * in ShowPdfLib. Because getAll drops entries whose file is gone, the grid lists only files that
 * exist when the view is created.
 */
package com.pelvivik.pdfreader.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.pelvivik.pdfreader.R;
import com.pelvivik.pdfreader.activity.ShowPdfLib;
import com.pelvivik.pdfreader.util.AllPdfAdapter;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class RecentlyOpenedFragment extends Fragment {

    private GridView gridView;

    private View myView;
    private List<HashMap<String,String>>list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myView=inflater.inflate(R.layout.fragment_allpdf,container,false);
        gridView=myView.findViewById(R.id.grid_view);

        setHasOptionsMenu(true);

        // The listener reads list, which is filled further down; taps can arrive only after
        // onCreateView returns, and by then the list is set.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String path=list.get(i).get("path");
                File file=new File(path);

                Intent intent = new Intent(getActivity(), ShowPdfLib.class);
                // The file is passed both as a file Uri in the intent data and as the raw path in
                // the "path" extra.
                intent.setData(Uri.fromFile(file));
                intent.putExtra("path",path);
                startActivity(intent);
            }
        });

        // getAll runs each time the view is created, so files opened since the last visit appear.
        if(getActivity()!=null){

            HandleSharedPreference preference=new HandleSharedPreference(getActivity());
            list=preference.getAll();
            AllPdfAdapter adapter=new AllPdfAdapter(getActivity(),list);
            gridView.setAdapter(adapter);
        }

        return myView;
    }
}
