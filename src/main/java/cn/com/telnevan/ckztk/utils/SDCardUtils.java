/*
 * Returns the absolute path of the app-specific external files directory named dirName.
 */
package cn.com.telnevan.ckztk.utils;

import android.content.Context;

public class SDCardUtils {

    public static String SDPath(Context context, String dirName) {
        return context.getExternalFilesDir(dirName).getAbsolutePath();
    }
}
