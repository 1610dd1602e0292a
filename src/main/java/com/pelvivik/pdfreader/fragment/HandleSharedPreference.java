/*
 * Keeps up to four recently opened file paths in the private "Recent" preferences under the slot
 * keys one to four. The key "last" names the slot to overwrite next. storePreference ignores a
 * path that is already stored and otherwise fills the first empty slot. getAll reads the slots in
 * key order and returns a path and name map for each file still on disk. It also clears the slots
 * whose file is gone, which frees them for storePreference.
 */
package com.pelvivik.pdfreader.fragment;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HandleSharedPreference {

    private SharedPreferences sharedPreferences;

    public HandleSharedPreference(Context context){
        sharedPreferences=context.getSharedPreferences("Recent",Context.MODE_PRIVATE);
    }

    // Keeps up to four recent paths; when all slots are used, the slot named by "last" is freed and reused.
    public void storePreference(String path){
        try{
            if(!stored(path)){
                SharedPreferences.Editor editor=sharedPreferences.edit();
                // Each branch fills one slot and points "last" at the following slot, so after
                // four different paths "last" is "one", the earliest of them.
                if(sharedPreferences.getString("one",null)==null){
                    editor.putString("one",path);
                    editor.putString("last","two");
                    editor.apply();
                }
                else if(sharedPreferences.getString("two",null)==null){
                    editor.putString("two",path);
                    editor.putString("last","three");
                    editor.apply();
                }
                else if(sharedPreferences.getString("three",null)==null){
                    editor.putString("three",path);
                    editor.putString("last","four");
                    editor.apply();
                }
                else if(sharedPreferences.getString("four",null)==null){
                    editor.putString("four",path);
                    editor.putString("last","one");
                    editor.apply();
                }
                else {
                    // Writing null for a key removes it, so this empties the slot named by "last".
                    // commit writes the change before the recursive call, which then finds that
                    // slot as the only empty one. Example: all slots are full and "last" is "two",
                    // so the new path goes into two and "last" becomes "three".
                    editor.putString(sharedPreferences.getString("last","one"),null);
                    editor.commit();
                    storePreference(path);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * True when any slot holds exactly this path; empty slots are read with a non-null default so
     * equals can be called on every one.
     */
    private boolean stored(String path){
        return sharedPreferences.getString("one","fuck").equals(path) ||sharedPreferences.getString("two","fuck").equals(path)
                ||sharedPreferences.getString("three","fuck").equals(path)||sharedPreferences.getString("four","fuck").equals(path);

    }

    /**
     * The list follows slot order one to four, not the order the files were opened, and holds at
     * most four maps.
     */
    public List<HashMap<String,String>>getAll(){
        List<HashMap<String,String>>list=new ArrayList<>();
        try{
            // One editor collects every clearing of a slot whose file is missing; each apply saves
            // the changes made so far.
            SharedPreferences.Editor editor=sharedPreferences.edit();
            if(sharedPreferences.getString("one",null)!=null){
                HashMap<String,String>mapone=new HashMap<>();
                File fileone=new File(sharedPreferences.getString("one",null));
                // Only files that exist at the moment of this check are listed; a missing file's
                // slot is cleared instead.
                if(fileone.exists()) {
                    mapone.put("path",fileone.getAbsolutePath());
                    mapone.put("name",fileone.getName());
                    list.add(mapone);
                }else{
                    editor.putString("one",null);
                    editor.apply();
                }
            }
            if(sharedPreferences.getString("two",null)!=null){
                HashMap<String,String>maptwo=new HashMap<>();
                File filetwo=new File(sharedPreferences.getString("two",null));
                if(filetwo.exists()){
                    maptwo.put("path",filetwo.getAbsolutePath());
                    maptwo.put("name",filetwo.getName());
                    list.add(maptwo);
                }else
                {
                    editor.putString("two",null);
                    editor.apply();
                }
            }

            if(sharedPreferences.getString("three",null)!=null){
                HashMap<String,String>mapthree=new HashMap<>();
                File filethree=new File(sharedPreferences.getString("three",null));
                if(filethree.exists()){
                    mapthree.put("path",filethree.getAbsolutePath());
                    mapthree.put("name",filethree.getName());
                    list.add(mapthree);
                }else
                {
                    editor.putString("three",null);
                    editor.apply();
                }
            }

            if(sharedPreferences.getString("four",null)!=null){
                HashMap<String,String>mapfour=new HashMap<>();
                File filefour=new File(sharedPreferences.getString("four",null));
                if(filefour.exists()){
                    mapfour.put("path",filefour.getAbsolutePath());
                    mapfour.put("name",filefour.getName());
                    list.add(mapfour);
                }else
                {
                    editor.putString("four",null);
                    editor.apply();
                }
            }

        }catch (NullPointerException e){
            e.printStackTrace();
        }

        return list;
    }

}
