/*
 * Glide bitmap transformation that rounds the corners of an image, with the radius given in dp.
 * The result keeps the source size and ignores the requested output size. Equality, hash and disk
 * cache key all depend on the radius, so differently rounded versions are cached separately.
 */
package com.dalnonor.game.sdk;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.DisplayMetrics;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.BitmapTransformation;

public class RoundedCornerTransform extends BitmapTransformation {
    private final float radius;

    public RoundedCornerTransform(int radius) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Converts dp to pixels with the system density; for example, radius 8 at density 2.0
        // gives 16 px.
        this.radius = dm.density * radius;
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null) return null;
        // A same-size ARGB_8888 bitmap is reused from Glide's pool when available; otherwise a new
        // one is created.
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The source is painted through a shader into a rounded rectangle covering the whole
        // bitmap, so only the area inside the curved corners is drawn from the source.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    protected Bitmap transform(Context context, BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        return roundBitmap(pool, bitmap);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof RoundedCornerTransform && ((RoundedCornerTransform) obj).radius == radius;
    }

    @Override
    public int hashCode() {
        return ("RoundedCornerTransform" + radius).hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(("RoundedCornerTransform" + radius).getBytes(CHARSET));
    }
}
