/*
 * Wraps Glide requests for image views: plain loads, centre-cropped round corners with an optional
 * border through the nested RoundBorder, circle crops, blur, and Bitmap delivery to a target or
 * callback. Radius and border width arrive in dp and are turned into pixels with the screen
 * density before RoundBorder sees them. Most static methods funnel into loadRound or the
 * six-argument loadRoundImage. The instance methods load through the application instance, so
 * their requests follow the application's lifecycle rather than a screen's.
 */
package com.belnelin.ttqw.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.listener.UriLoadCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Loads pictures into views with Glide: plain, with round corners (radius in dp), with a border,
 * as a circle, blurred; or as a Bitmap for a callback.
 */
public class ImageLoader {
    /**
     * Eager singleton with no state of its own; only the instance methods loadBitmap and loadImage
     * need it.
     */
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Converts dp to pixels, e.g. 8 dp at density 3.0 gives 24 px.
     */
    private static float px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static void load(Context context, String url, ImageView view) {
        // Glide.with(context) ties the request to that context's lifecycle, so an activity context
        // stops it when the activity is destroyed.
        Glide.with(context).load(url).into(view);
    }

    public static void load(Context context, String url, ImageView view, float radiusDp) {
        loadRound(context, url, view, radiusDp);
    }

    public static void loadImage(Context context, String url, ImageView view, float radiusDp) {
        loadRound(context, url, view, radiusDp);
    }

    public static void loadImage(ImageView view, Uri uri) {
        // A SimpleDraweeView is a Fresco view and loads the URI itself; any other ImageView goes
        // through Glide bound to the view.
        if (view instanceof SimpleDraweeView) {
            ((SimpleDraweeView) view).setImageURI(uri);
        } else {
            Glide.with(view).load(uri).into(view);
        }
    }

    public static void loadRound(Context context, String url, ImageView view, float radiusDp) {
        // A border width of 0 makes RoundBorder draw the corners only.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundBorder(px(context, radiusDp), 0, 0)).into(view);
    }

    public static void loadRoundImage(Context context, String url, ImageView view, float radiusDp) {
        loadRound(context, url, view, radiusDp);
    }

    /**
     * source may be any model Glide accepts; loadFileRoundBorder passes a File, the others a URL
     * string.
     */
    public static void loadRoundImage(Context context, Object source, ImageView view, float radiusDp, int borderColor, float borderDp) {
        // borderColor goes straight to Paint.setColor, so it is a colour int, not a resource id.
        Glide.with(context).load(source).transform(new CenterCrop(),
                new RoundBorder(px(context, radiusDp), px(context, borderDp), borderColor)).into(view);
    }

    public static void loadRoundBorder(Context context, String url, ImageView view, float radiusDp, int borderColor, float borderDp) {
        loadRoundImage(context, url, view, radiusDp, borderColor, borderDp);
    }

    public static void loadRoundBorderImage(Context context, String url, ImageView view, float radiusDp, int borderColor, float borderDp) {
        loadRoundImage(context, url, view, radiusDp, borderColor, borderDp);
    }

    public static void loadFileRoundBorder(Context context, File file, ImageView view, float radiusDp, int borderColor, float borderDp) {
        loadRoundImage(context, file, view, radiusDp, borderColor, borderDp);
    }

    public static void loadAvatar(Context context, String url, ImageView view) {
        // CircleCrop cuts the largest centred circle that fits the picture.
        Glide.with(context).load(url).transform(new CircleCrop()).into(view);
    }

    public static void loadBlur(Context context, String url, ImageView view, int radius) {
        Glide.with(context).load(url).transform(new BlurTransformation(radius)).into(view);
    }

    public static void loadBitmap(Context context, String url, CustomTarget<Bitmap> target) {
        // The caller owns the target and must handle clearing; the request follows the context's
        // lifecycle.
        Glide.with(context).asBitmap().load(url).into(target);
    }

    /**
     * Fetches the picture as a Bitmap: onResult or onError, or onComplete when the load is
     * cleared before it ends (ShareHelper reads it as cancelled).
     */
    public void loadBitmap(String url, UriLoadCallback<Bitmap> callback) {
        // A null url is parsed as an empty string because Uri.parse rejects null; every callback
        // receives this same Uri.
        Uri uri = Uri.parse(url == null ? "" : url);
        // Loading through the application instance means no screen closing will clear this
        // request.
        Glide.with(YdApplication.getInstance()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                callback.onResult(uri, bitmap);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Glide hands over no exception here, so one is built that names the url.
                callback.onError(uri, new IllegalStateException("load failed: " + url));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // Glide also calls this after onResult when it releases the bitmap, so the
                // callback must stop using the bitmap once it arrives.
                callback.onComplete(uri);
            }
        });
    }

    public void loadImage(String url, UriLoadCallback<Bitmap> callback) {
        loadBitmap(url, callback);
    }

    /**
     * Round corners and an optional border drawn inside the edge.
     */
    static class RoundBorder extends BitmapTransformation {
        /**
         * Corner radius in pixels, used for both x and y.
         */
        private final float radius;
        /**
         * Stroke width in pixels; 0 or less draws no border.
         */
        private final float border;
        private final int color;

        RoundBorder(float radius, float border, int color) {
            this.radius = radius;
            this.border = border;
            this.color = color;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int w, int h) {
            // The image is centre-cropped to exactly w by h so the shader, which starts at the
            // top-left, covers the output with no gap.
            Bitmap fitted = TransformationUtils.centerCrop(pool, source, w, h);
            // ARGB_8888 keeps an alpha channel, so the corners outside the round rectangle stay
            // transparent.
            Bitmap out = pool.get(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(fitted, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            RectF rect = new RectF(0, 0, w, h);
            // Filling the round rectangle with the bitmap shader paints the image only inside it,
            // which clips the corners.
            canvas.drawRoundRect(rect, radius, radius, paint);
            if (border > 0) {
                Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
                stroke.setStyle(Paint.Style.STROKE);
                stroke.setStrokeWidth(border);
                stroke.setColor(color);
                // A stroke is centred on its path, so insetting by half its width keeps the whole
                // border inside the bitmap: a 4 px border is inset 2 px and covers the outer 4 px.
                rect.inset(border / 2, border / 2);
                canvas.drawRoundRect(rect, radius, radius, stroke);
            }
            return out;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest digest) {
            // Glide keys cached results on this digest, so radius, border and colour all go in;
            // radius 24, border 3 and colour -1 give "RoundBorder24.0/3.0/-1", and two loads of
            // one URL with different styles do not share a cache entry.
            digest.update(("RoundBorder" + radius + "/" + border + "/" + color).getBytes(StandardCharsets.UTF_8));
        }
    }
}
