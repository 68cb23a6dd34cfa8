/*
 * Cuts a bitmap to a circle filling its output size, and can add a coloured ring at the edge. The
 * border is converted from dp to pixels once, at construction. The border and colour are folded
 * into the disk cache key so different rings are cached apart.
 */
package com.belnelin.ttqw.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: the image cut to a circle, with an optional ring of the given width (dp)
 * and colour.
 */
public class CornerTransform extends BitmapTransformation {
    private final float borderPx;
    private final int borderColor;

    public CornerTransform(Context context) {
        this(context, 0, 0);
    }

    public CornerTransform(Context context, int borderDp, int borderColor) {
        // Converts dp to pixels; at density 2, a 3 dp border becomes 6 px. The one-argument
        // constructor gives 0, which means no ring.
        this.borderPx = borderDp * context.getResources().getDisplayMetrics().density;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Centre-cropping to the output size first lets the shader cover the whole circle without
        // stretching.
        Bitmap square = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap out = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // The radius is half the smaller side, so for 120 by 100 it is 50.
        float r = Math.min(outWidth, outHeight) / 2f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The image circle shrinks by the border so the ring can fill the outer band. For a 100 by
        // 100 output with a 6 px border, the image radius is 44.
        canvas.drawCircle(outWidth / 2f, outHeight / 2f, r - borderPx, paint);
        if (borderPx > 0) {
            Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
            ring.setStyle(Paint.Style.STROKE);
            ring.setStrokeWidth(borderPx);
            ring.setColor(borderColor);
            // A stroke is centred on its path, so radius r minus half the border spans exactly
            // from r minus border to r: 44 to 50 in the example above.
            canvas.drawCircle(outWidth / 2f, outHeight / 2f, r - borderPx / 2, ring);
        }
        return out;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key includes the border and colour so images with different rings do not share a
        // cached result.
        messageDigest.update(("CornerTransform" + borderPx + "/" + borderColor).getBytes(StandardCharsets.UTF_8));
    }
}
