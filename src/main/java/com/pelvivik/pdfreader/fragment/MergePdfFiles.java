/*
 * Lets the user tick several PDFs in a grid and joins them into one new file. The PDF list comes
 * from MainActivity, or from a storage scan that is then stored back on the activity. Each tap
 * toggles two things: the adapter's selectedPositions, which drives the check mark, and
 * selectedPdfs, whose order is the merge order. The merge button runs MergePdfAsynk. It shows a
 * progress dialog, builds the file list and calls ITextHelper.concatenatePdfs off the main thread,
 * then dismisses the dialog and says whether the join was saved.
 */
package com.pelvivik.pdfreader.fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.itextpdf.text.DocumentException;
import com.pelvivik.pdfreader.R;
import com.pelvivik.pdfreader.activity.MainActivity;
import com.pelvivik.pdfreader.util.GridItemView;
import com.pelvivik.pdfreader.util.ITextHelper;
import com.pelvivik.pdfreader.util.MergePDFAdapter;
import com.pelvivik.pdfreader.util.Utility;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MergePdfFiles extends Fragment {

    private View myView;
    private GridView gridView;
    private List<HashMap<String,String>> list;
    private MergePDFAdapter adapter;
    /**
     * Maps of the ticked PDFs in the order they were ticked; unticking removes the matching map
     * again.
     */
    private List<HashMap<String,String>> selectedPdfs;
    int screenWidth=0;
    int screenHeight=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myView=inflater.inflate(R.layout.merge_pdf,container,false);
        gridView=myView.findViewById(R.id.grid_view_mer);

        selectedPdfs=new ArrayList<>();
        MainActivity activity=(MainActivity)getActivity();
        list=activity.getList();

        Display display=activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics=new DisplayMetrics();
        display.getMetrics(displayMetrics);

        screenWidth=displayMetrics.widthPixels;
        screenHeight=displayMetrics.heightPixels;

        if(list!=null){
            adapter=new MergePDFAdapter(getActivity(),list);
            gridView.setAdapter(adapter);
        }else{
            Utility utility=new Utility();
            list=utility.getAllPdf(Environment.getExternalStorageDirectory());
            adapter=new MergePDFAdapter(getActivity(),list);
            gridView.setAdapter(adapter);
            activity.setList(list);
        }

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // indexOf boxes i and compares by value, giving the index of this grid position
                // within the selection, or -1 when it is not selected.
                int position = adapter.selectedPositions.indexOf(i);
                if (position > -1) {
                    // The found index is passed, not i, because remove with an int argument
                    // removes by index; passing i would drop the wrong entry or go out of range.
                    adapter.selectedPositions.remove(position);
                    ((GridItemView) view).display(false);
                    // remove(Object) matches by map equality, so the first stored map with the
                    // same contents as this item is dropped.
                    selectedPdfs.remove(adapterView.getItemAtPosition(i));
                } else {
                    adapter.selectedPositions.add(i);
                    ((GridItemView) view).display(true);
                    selectedPdfs.add((HashMap<String, String>) adapterView.getItemAtPosition(i));
                }
            }
        });

        myView.findViewById(R.id.btn_merge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new task instance is made on each click because an AsyncTask can be executed
                // only once.
                new MergePdfAsynk().execute();
            }
        });



        return myView;
    }


    private class MergePdfAsynk extends AsyncTask<Void,Void,Void>{
        private ProgressDialog progressDialog;
        private boolean failed;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is created on the main thread before the background work starts;
            // setCanceledOnTouchOutside(false) keeps a stray tap from closing it mid-merge.
            progressDialog=new ProgressDialog(getActivity());
            progressDialog.setMessage("Merging....");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {

                // Files are passed in selection order, built from each map's "path" value.
                List<File> files=new ArrayList<>();
                for(int i=0;i<selectedPdfs.size();i++){
                    File file=new File(selectedPdfs.get(i).get("path"));
                    files.add(file);
                }
                String path= Environment.getExternalStorageDirectory().getAbsolutePath()+"/PDF";
                File file=new File(path);
                if(!file.exists()){
                    file.mkdirs();
                }

                // The millisecond timestamp gives each merge a different name unless two run in
                // the same millisecond.
                File file1=new File(file,"merge_"+System.currentTimeMillis()+".pdf");
                ITextHelper.concatenatePdfs(files,file1);

            } catch (DocumentException e) {
                e.printStackTrace();
                failed=true;
            } catch (IOException e) {
                e.printStackTrace();
                failed=true;
            } catch (RuntimeException e) {
                // iText reports a merge of no pages, when nothing is ticked, this way.
                e.printStackTrace();
                failed=true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();
            Toast.makeText(getActivity(),failed?"Could not join the pdf files":"Joined pdf saved in PDF folder", Toast.LENGTH_LONG).show();

        }
    }

}
