/*
 * Walks the cache directories recursively, summing file lengths for the size text and deleting
 * children depth first for the clear. The external cache is counted only while external storage
 * reports mounted, and the same check guards the clear.
 */
package com.melbelia.RiAoSnackUser.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Measures and clears the app's cache directories (internal, and external when mounted).
 */
public class DataCleanManagerUtils {

    /**
     * Total size of the cache directories as display text, e.g. "1.20MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (externalMounted()) {
            // getExternalCacheDir can return null; getFolderSize returns 0 for null, so the sum is
            // unaffected.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * Deletes everything inside the cache directories; the directories themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (externalMounted()) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static boolean externalMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error, which counts as 0 bytes here.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A directory is emptied before its own delete, because File.delete fails on a
                // non-empty directory; the result of each delete is ignored.
                deleteContents(child);
            }
            child.delete();
        }
    }

    /**
     * Bytes as B, KB, MB or GB, with two decimals above one kilobyte.
     */
    private static String getFormatSize(long size) {
        // Sizes below 1024 stay in whole bytes, e.g. 0 gives "0B" and 1023 gives "1023B".
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        BigDecimal value = new BigDecimal(size);
        BigDecimal k = new BigDecimal(1024);
        int unit = -1;
        // Trace: 1572864 bytes divides once to 1536 KB, then to 1.5 MB, and formats as "1.50MB".
        // The unit cap stops at GB, so anything larger stays in GB.
        while (unit < units.length - 1 && value.compareTo(k) >= 0) {
            // Dividing by 1024, a power of two, always gives a finite decimal, so
            // BigDecimal.divide without a scale does not throw.
            value = value.divide(k);
            unit++;
        }
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
