/*
 * Turns a picked Uri into a file path: a file Uri gives its own path, a content Uri the "_data"
 * column of the row that it names.
 */
package com.pelvivik.pdfreader.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class PathUtil {

    public String getPath(Context context,Uri uri){
        if(ContentResolver.SCHEME_FILE.equals(uri.getScheme())){
            return uri.getPath();
        }
        String path=null;
        Cursor cursor=context.getContentResolver().query(uri,new String[]{MediaStore.MediaColumns.DATA},null,null,null);
        if(cursor!=null){
            if(cursor.moveToFirst()){
                path=cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}
