/*
 * Saves and reads the download folder path in the app's SharedPreferences under PARAM_PATH.
 */
package com.evroren.recradio.content;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

public class DownloadData {

    /* PARAMS */
    public static final String PARAM_PATH = "PARAM_PATH";

    /* VARS */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    Context context;
    
    /* CONSTRUCTOR */
    public DownloadData(Context context) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
        this.editor = sharedPreferences.edit();
    }
    
    public void setPath(String path) {
        // Drops the "/sdcard" prefix and the character after it, so "/sdcard/Music" becomes
        // "Music"; Math.min makes a bare "/sdcard" become "".
        if (path.startsWith("/sdcard")){
            path = path.substring(Math.min(8, path.length()));
            Log.d("PATH", path);
        }

        editor.putString(PARAM_PATH, path);
        // commit writes synchronously, so getPath sees the new value immediately after this
        // returns.
        editor.commit();
    }
            
     public String getPath() {
         // With no saved path, the standard Downloads directory name is returned.
         return sharedPreferences.getString(PARAM_PATH,Environment.DIRECTORY_DOWNLOADS);
     }
}
