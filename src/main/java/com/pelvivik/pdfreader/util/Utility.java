/*
 * Finds the PDF files below a folder. Each one becomes a map with its absolute "path" and its file
 * "name", the form that the grids and their click handlers read.
 */
package com.pelvivik.pdfreader.util;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Utility {

    public List<HashMap<String,String>>getAllPdf(File dir){
        List<HashMap<String,String>>list=new ArrayList<>();
        File[] files=dir.listFiles();
        if(files==null){
            return list;
        }
        for(File file:files){
            if(file.isDirectory()){
                list.addAll(getAllPdf(file));
            }else if(file.getName().toLowerCase().endsWith(".pdf")){
                HashMap<String,String>map=new HashMap<>();
                map.put("path",file.getAbsolutePath());
                map.put("name",file.getName());
                list.add(map);
            }
        }
        return list;
    }
}
