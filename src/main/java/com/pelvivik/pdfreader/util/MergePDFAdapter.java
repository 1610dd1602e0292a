/*
 * Grid adapter for the merge screen: each item is a GridItemView with the PDF's name, ticked when
 * its position is in selectedPositions, which the screen adds to and removes from on each tap.
 */
package com.pelvivik.pdfreader.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MergePDFAdapter extends AllPdfAdapter {

    public List<Integer>selectedPositions=new ArrayList<>();

    public MergePDFAdapter(Context context,List<HashMap<String,String>>list){
        super(context,list);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        GridItemView itemView=view==null?new GridItemView(context):(GridItemView)view;
        itemView.setText(list.get(i).get("name"));
        itemView.display(selectedPositions.contains(i));
        return itemView;
    }
}
