/*
 * Grid adapter for a list of PDF maps: one item per map, showing its "name". getItem hands back the
 * map itself.
 */
package com.pelvivik.pdfreader.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

public class AllPdfAdapter extends BaseAdapter {

    protected Context context;
    /**
     * Held by reference, so the adapter reads the caller's list on each call and changes to it
     * show up the next time the grid asks.
     */
    protected List<HashMap<String,String>>list;

    public AllPdfAdapter(Context context,List<HashMap<String,String>>list){
        this.context=context;
        this.list=list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so an id names a place in the list, not a file.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(view==null){
            // The root of simple_list_item_1 is a TextView, which the cast below relies on; a
            // recycled view is reused as it is.
            view=LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1,viewGroup,false);
        }
        ((TextView)view).setText(list.get(i).get("name"));
        return view;
    }
}
