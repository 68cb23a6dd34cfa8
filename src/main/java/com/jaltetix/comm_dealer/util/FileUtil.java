/*
 * File-system helpers: copying through a fixed buffer, saving a bitmap as PNG, measuring a tree's
 * size, clearing folders and formatting byte counts in binary units. Helpers that write create the
 * parent directories first. copyFile throws IOException, saveBitmap removes a partial file, and
 * the delete helpers ignore or return File.delete's boolean.
 */
package com.jaltetix.comm_dealer.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class FileUtil {

    public static String getDownloadDir(Context context) {
        return PathUtil.getDownloadDir(context);
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static void copyFile(File from, File to) throws IOException {
        File parent = to.getParentFile();
        // The result of mkdirs is not checked; a missing parent then shows up as
        // FileNotFoundException when the output stream opens.
        if (parent != null) parent.mkdirs();
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at end of stream, which ends the loop.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    public static void saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Removes a partly written file when opening or writing throws.
            file.delete();
        }
    }

    public static long getSize(File file) {
        // A file returns its length and a directory sums its children recursively; listFiles
        // returns null for a missing or unreadable path, which then counts as zero.
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += getSize(child);
        }
        return size;
    }

    public static String formatSize(long bytes) {
        // Thresholds are powers of 1024, e.g. 1536 bytes gives 1.50KB and 1048576 gives 1.00MB.
        if (bytes < 1024) return bytes + "B";
        if (bytes < 1024 * 1024) return String.format(Locale.US, "%.2fKB", bytes / 1024f);
        if (bytes < 1024L * 1024 * 1024) return String.format(Locale.US, "%.2fMB", bytes / 1024f / 1024f);
        return String.format(Locale.US, "%.2fGB", bytes / 1024f / 1024f / 1024f);
    }

    public static void clearFolder(String path, boolean deleteSelf) {
        File dir = new File(path);
        // Null for a missing path or a plain file, so nothing inside is deleted.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Subdirectories are emptied and removed depth-first, because File.delete cannot
                // remove a directory that still has contents.
                if (child.isDirectory()) clearFolder(child.getPath(), true);
                else child.delete();
            }
        }
        // With deleteSelf, the now-empty top folder goes too; no delete result is reported.
        if (deleteSelf) dir.delete();
    }
}
