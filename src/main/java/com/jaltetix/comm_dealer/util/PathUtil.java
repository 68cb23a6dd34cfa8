/*
 * Returns directory paths for downloads and cache, creating each directory before handing back its
 * path.
 */
package com.jaltetix.comm_dealer.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class PathUtil {

    private static String dir(File dir) {
        // The path is returned whatever mkdirs reports. The trailing separator lets callers append
        // a file name directly.
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public static String getDownloadDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // When external storage gives no directory, a download folder inside internal files
        // storage is used instead.
        return dir(dir != null ? dir : new File(context.getFilesDir(), "download"));
    }

    public static String getDownloadPath(Context context) {
        return getDownloadDir(context);
    }

    public static String getCacheDirPath(Context context) {
        return dir(context.getCacheDir());
    }
}
