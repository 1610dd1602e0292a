/*
 * Builds a PDF from a gallery image plus the title and description typed on screen. Tapping the
 * image view sends an ACTION_PICK intent with request code 1. onActivityResult turns the returned
 * Uri into a file path with PathUtil, keeps it in image_path and previews the bitmap. The
 * options-menu confirm item then asks for a file name and passes image_path, the output path and
 * both text fields to ITextHelper.imageToPdf, so an image has to be picked before confirming.
 */
package com.pelvivik.pdfreader.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.pelvivik.pdfreader.R;
import com.pelvivik.pdfreader.util.ITextHelper;
import com.pelvivik.pdfreader.util.PathUtil;

import java.io.File;

public class FragmentImageToPdf extends Fragment {

    private View myView;

    private   TextView title_scan,desription_scan;

    private   ImageView image;
    private ImageLoader imageLoader;
    /**
     * Set only by a successful pick result and read later by the menu's save step.
     */
    private String image_path;

    /**
     * Request code 1 here must match the case handled in onActivityResult, or the picked image is
     * ignored.
     */
    private View.OnClickListener listener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent albumIntent = new Intent();
            albumIntent.setType("image/*");
            albumIntent.setAction(Intent.ACTION_PICK);
            startActivityForResult(albumIntent, 1);
        }
    };

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myView=inflater.inflate(R.layout.fragment_scan,container,false);

        title_scan=myView.findViewById(R.id.title_scan);
        desription_scan=myView.findViewById(R.id.desription_scan);


        image=myView.findViewById(R.id.image);
        image.setOnClickListener(listener);
        // Without this call the fragment gets no onCreateOptionsMenu or onOptionsItemSelected
        // callbacks, so the save action would not appear.
        setHasOptionsMenu(true);

        imageLoader=ImageLoader.getInstance();
        // ImageLoader is a process-wide singleton; it is configured here so that loadImageSync can
        // be used in onActivityResult.
        imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));

        return myView;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 1:
                // A cancelled pick leaves image_path and the preview unchanged.
                if(resultCode == Activity.RESULT_OK){
                    if(data!=null){
                        PathUtil pathUtil = new PathUtil();
                        image_path = pathUtil.getPath(getActivity(),data.getData());



                        image.setImageBitmap(imageLoader.loadImageSync("file://"+image_path));

                    }
                }
                break;
            default:
                break;

        }
    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_scan,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.ac_correct:
                final EditText edittext = new EditText(getActivity());

                edittext.setHint("Enter PDF Name");

                new AlertDialog.Builder(getActivity())
                        .setMessage("PDF Name")
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                try {
                                String ename=edittext.getText().toString();
                                if(ename.length()==0){
                                    Toast.makeText(getActivity(),"Enter PDF Name First",Toast.LENGTH_LONG).show();
                                }else{
                                    String path= Environment.getExternalStorageDirectory().getAbsolutePath()+"/PDF";
                                    File file=new File(path);
                                    // mkdirs creates the PDF folder and any missing parents on
                                    // first use.
                                    if(!file.exists()){
                                        file.mkdirs();
                                    }
                                    File file1=new File(file,edittext.getText().toString()+".pdf");

                                    ITextHelper textHelper=new ITextHelper();
                                    // The title and description are read when Ok is pressed, not
                                    // when the image was picked.
                                    textHelper.imageToPdf(image_path,file1.getAbsolutePath(),title_scan.getText().toString(),desription_scan.getText().toString());

                                    Toast.makeText(getActivity(),"PDF saved in PDF folder",Toast.LENGTH_LONG).show();
                                }
                                } catch (Exception e) {
                                    // The success toast sits inside the try after imageToPdf, so
                                    // any exception, such as no image picked yet, skips it.
                                    e.printStackTrace();
                                    Toast.makeText(getActivity(),"PDF not saved",Toast.LENGTH_LONG).show();
                                }
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        })
                        .setView(edittext).show();
                // Returning true marks the item as handled, so it is not passed on for further
                // processing.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


}
