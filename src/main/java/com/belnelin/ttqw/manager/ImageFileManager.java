/*
 * Turns a picture file into a smaller JPEG copy for upload. processImage starts a new thread per
 * call to run compress, then posts the outcome to a main-looper handler: onFileReady with the new
 * file, or onFailure when compress returned null. compress reads only the bounds first, decodes
 * with a power-of-two sample size, scales the rest of the way and writes JPEG quality 85.
 */
package com.belnelin.ttqw.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes an upload copy of a picture: at most 1280 px on its long side, JPEG, in the cache
 * folder. The work runs off the main thread; the answer comes back on it.
 */
public class ImageFileManager {
    private static final int MAX_SIDE = 1280;
    private static final ImageFileManager INSTANCE = new ImageFileManager();
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Defaults chain onFileReady to onResult and onFailure to onError, so a caller may override
     * either name; the end methods do nothing.
     */
    public interface ImageFileCallback {
        default void onFileReady(File file) {
            onResult(file);
        }

        default void onResult(File file) {
        }

        default void onFailure() {
            onError();
        }

        default void onError() {
        }
    }

    public static ImageFileManager getInstance() {
        return INSTANCE;
    }

    public void getFileFromPath(Context context, String path, ImageFileCallback callback) {
        processImage(context, new File(path), callback);
    }

    public void processImage(Context context, String path, ImageFileCallback callback) {
        processImage(context, new File(path), callback);
    }

    public void processImage(Context context, File file, ImageFileCallback callback) {
        new Thread(() -> {
            File out = compress(context, file);
            main.post(() -> {
                if (out != null) {
                    callback.onFileReady(out);
                } else {
                    callback.onFailure();
                }
            });
        }).start();
    }

    static File compress(Context context, File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        // An unreadable or non-image file leaves width and height at 0 or less, which ends in
        // onFailure.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int side = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        // Doubles the sample while the halved long side would still reach 1280, e.g. a 5000 px
        // side gives sample 2, since 5000 / 4 is 1250.
        while (side / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), opts);
        if (bitmap == null) {
            return null;
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Scales the rest of the way, e.g. 5000x3000 decodes at 2500x1500 and scales by 0.512 to
        // 1280x768.
        if (longSide > MAX_SIDE) {
            float scale = (float) MAX_SIDE / longSide;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can hand back the same bitmap when the size does not change; only
            // a new one replaces and frees the old.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        // Timestamped name so later copies do not overwrite earlier ones.
        File out = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, os);
            return out;
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }
}
