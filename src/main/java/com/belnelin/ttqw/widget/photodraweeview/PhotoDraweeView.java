/*
 * Adds its own gestures to a Fresco drawee view: a pinch scales the whole view between 1x and 3x,
 * a double tap toggles between 1x and 2x, and a drag while zoomed moves the view by translation.
 * Every zoom change goes through setZoom, which owns the shared scale field that the drag limits
 * and the parent-intercept check both read. Taps reach the listener set through the Attacher.
 * setPhotoUri loads the image later and tells the load listener once the final image is set.
 */
package com.belnelin.ttqw.widget.photodraweeview;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * A picture that can be pinched (1x to 3x), dragged while zoomed, double-tapped back to 1x and
 * tapped (OnPhotoTapListener through getAttacher()).
 */
public class PhotoDraweeView extends SimpleDraweeView {
    public interface OnLoadListener {
        void onLoadFinished();
    }

    /**
     * This is an inner class so that it can write the outer view's tapListener.
     */
    public class Attacher {
        public void setOnPhotoTapListener(OnPhotoTapListener listener) {
            tapListener = listener;
        }
    }

    private static final float MAX_SCALE = 3f;
    private final Attacher attacher = new Attacher();
    private OnPhotoTapListener tapListener;
    private OnLoadListener loadListener;
    /**
     * Holds the current zoom, which setZoom keeps within 1..3.
     */
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoDraweeView(Context context) {
        this(context, null);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Scale factors multiply: at 2x, a pinch factor of 1.2 asks for 2.4, while a
                // factor of 1.6 asks for 3.2 and is clamped to 3.
                setZoom(scale * d.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) {
                    // The tap position is divided by the view size to give fractions; for example,
                    // x = 270 in a 1080 px wide view gives 0.25.
                    tapListener.onPhotoTap(PhotoDraweeView.this, e.getX() / getWidth(), e.getY() / getHeight());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1x, even 1.1, resets to 1x; at exactly 1x it jumps to 2x.
                setZoom(scale > 1f ? 1f : 2f);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale > 1f) {
                    // At scale s, the view scaled about its centre overhangs each side by
                    // (s-1)*size/2. At 2x on a 1080 px width the translation stays within ±540, so
                    // no edge gap shows.
                    float maxX = (scale - 1f) * getWidth() / 2;
                    float maxY = (scale - 1f) * getHeight() / 2;
                    setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX() - dx)));
                    setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() - dy)));
                }
                return true;
            }
        });
    }

    public Attacher getAttacher() {
        return attacher;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        loadListener = listener;
    }

    private void setZoom(float value) {
        scale = Math.max(1f, Math.min(MAX_SCALE, value));
        setScaleX(scale);
        setScaleY(scale);
        // Back at 1x the translation is cleared, so the picture recentres.
        if (scale == 1f) {
            setTranslationX(0);
            setTranslationY(0);
        }
    }

    /**
     * Loads the picture after the given delay (ms); the load listener hears when it is shown.
     */
    public void setPhotoUri(Uri uri, long delayMillis) {
        // The old controller is passed on for Fresco to reuse. The listener fires on
        // onFinalImageSet, so the load listener hears only the final image.
        postDelayed(() -> setController(Fresco.newDraweeControllerBuilder().setUri(uri).setOldController(getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo info, Animatable anim) {
                        if (loadListener != null) {
                            loadListener.onLoadFinished();
                        }
                    }
                }).build()), delayMillis);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed, the parent is asked not to intercept, so a drag stays with this view.
        if (scale > 1f && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Consuming every event keeps the gesture stream flowing to both detectors.
        return true;
    }
}
