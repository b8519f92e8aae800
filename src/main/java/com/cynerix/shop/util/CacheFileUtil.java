/*
 * Measures and clears files on disk. getFileOrFilesSize sums file lengths recursively through
 * getSize and converts the byte total to the requested unit. deleteDirectory walks a folder depth
 * first, deleting files and then the emptied subfolders.
 */
package com.cynerix.shop.util;

import java.io.File;
import java.math.BigDecimal;

public class CacheFileUtil {
    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /** size of a file or of a folder's contents in B, KB, MB or GB (sizeType 1..4), two decimals */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        double size = getSize(new File(filePath));
        // Divides by 1024 once for each step above bytes: sizeType 3 on 1,572,864 bytes gives 1.5,
        // returned as 1.50; a sizeType of 1 or less keeps the result in bytes.
        for (int i = SIZETYPE_B; i < sizeType; i++) {
            size /= 1024;
        }
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private static long getSize(File file) {
        if (!file.isDirectory()) {
            // A plain file adds its length; a path that doesn't exist counts as 0 bytes, since
            // File.length returns 0 in that case.
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null when the folder can't be read, and such a folder adds nothing to
        // the total.
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    /** deletes the folder's contents, and the folder itself when deleteThisPath */
    public static boolean deleteDirectory(String filePath, boolean deleteThisPath) {
        File dir = new File(filePath);
        if (!dir.isDirectory()) {
            return false;
        }
        boolean deleted = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // The &= operator doesn't short-circuit, so every child is tried even after one
                // fails, and the result becomes false if any child failed.
                deleted &= child.isDirectory() ? deleteDirectory(child.getPath(), true) : child.delete();
            }
        }
        // The folder delete runs before deleted is checked, so it is attempted even when a child
        // failed, and it only succeeds if the folder ended up empty.
        return deleteThisPath ? dir.delete() && deleted : deleted;
    }
}
