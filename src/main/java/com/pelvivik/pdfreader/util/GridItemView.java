/*
 * One item of the merge grid: the PDF's name, with the platform's check-box drawable beside it while
 * the item is ticked.
 */
package com.pelvivik.pdfreader.util;

import android.content.Context;
import android.widget.TextView;

public class GridItemView extends TextView {

    public GridItemView(Context context){
        super(context);
        setPadding(16,16,16,16);
    }

    public void display(boolean checked){
        setCompoundDrawablesWithIntrinsicBounds(0,0,checked?android.R.drawable.checkbox_on_background:0,0);
    }
}
