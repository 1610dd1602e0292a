/*
 * Lists every PDF in a grid and turns the tapped one into a plain-text file. The PDF list is
 * shared with MainActivity through getList and setList. A storage scan runs only when the activity
 * has no list yet, and its result is handed back for later screens. Each tap opens a name dialog.
 * On Ok, the chosen entry's "path" value and a target file in the external-storage PDF folder are
 * passed to ITextHelper.extractText.
 */
package com.pelvivik.pdfreader.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.pelvivik.pdfreader.R;
import com.pelvivik.pdfreader.activity.MainActivity;
import com.pelvivik.pdfreader.util.AllPdfAdapter;
import com.pelvivik.pdfreader.util.ITextHelper;
import com.pelvivik.pdfreader.util.Utility;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class FragemntPDFtoText extends Fragment {

    private GridView gridView;

    private View myView;
    private List<HashMap<String,String>>list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        myView=inflater.inflate(R.layout.fragment_allpdf,container,false);
        gridView=myView.findViewById(R.id.grid_view);

        // Reusing the activity's list keeps grid positions here aligned with the same maps other
        // screens read; the cast requires the host activity to be MainActivity.
        MainActivity activity=(MainActivity)getActivity();
        list=activity.getList();
        if(list!=null){
            AllPdfAdapter adapter=new AllPdfAdapter(getActivity(),list);
            gridView.setAdapter(adapter);
        }else{
            Utility utility=new Utility();
            // The scan starts at the external storage root; each map must hold a "path" key, which
            // the click handler reads.
            list=utility.getAllPdf(Environment.getExternalStorageDirectory());

            AllPdfAdapter adapter=new AllPdfAdapter(getActivity(),list);
            gridView.setAdapter(adapter);
            activity.setList(list);
        }

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                final EditText editText = new EditText(getActivity());

                editText.setHint("Enter Text File  Name");

                new AlertDialog.Builder(getActivity())
                        .setMessage("Enter Text File  Name")

                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                String ename= editText.getText().toString();
                                // An empty name stops here with a toast and no file is written; a
                                // name made only of spaces passes this check.
                                if(ename.length()==0){
                                    Toast.makeText(getActivity(),"Enter Name First",Toast.LENGTH_LONG).show();
                                }else{
                                    String path= Environment.getExternalStorageDirectory().getAbsolutePath()+"/PDF";
                                    File file=new File(path);
                                    if(!file.exists()){
                                        file.mkdirs();
                                    }
                                    // For the name report, the target is <external
                                    // storage>/PDF/report.txt.
                                    File file1=new File(file,editText.getText().toString()+".txt");
                                try {
                                    ITextHelper textHelper=new ITextHelper();
                                    // The success toast shows only when extractText returns
                                    // without an IOException; on failure the trace is printed and
                                    // the user is told that no file was saved.
                                    textHelper.extractText(list.get(i).get("path"),file1.getAbsolutePath());
                                    Toast.makeText(getActivity(),"Text File Saved in PDF folder",Toast.LENGTH_LONG).show();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(getActivity(),"Text File not saved",Toast.LENGTH_LONG).show();
                                }
                                }
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        })
                        .setView(editText).show();
            }
        });

        return myView;
    }
}
