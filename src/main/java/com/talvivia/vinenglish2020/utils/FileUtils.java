/*
 * Two static path helpers: the external storage root and the part of a path after its last slash.
 */
package com.talvivia.vinenglish2020.utils;

import android.os.Environment;

public class FileUtils {

    /** The root of the shared external storage. */
    public static String getStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** The last segment of a URL or path: "http://host/a/b.mp4" gives "b.mp4". */
    public static String getFileName(String url) {
        // With no slash, lastIndexOf gives -1 and the whole string comes back; a trailing slash
        // gives an empty name.
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
