/*
 * Deletes a file by its path; a null path is skipped.
 */
package com.yj.cityservice.util;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    public static void deleteFile(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }
}
