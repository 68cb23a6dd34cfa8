/*
 * A prize with id, image, price and bitmap that also hit-tests taps. setRect gives its bounds,
 * isClick checks a point against them, and click calls the listener if one is set. Unlike the
 * other entities, it does not extend BaseEntity.
 */
package com.belnelin.ttqw.entity.fina;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

public class PrizeEntity {
    public int id;
    public String imgSrc;
    public float price;
    public Bitmap bitmap;

    private Rect rect;
    private OnPrizeClickListener listener;

    public interface OnPrizeClickListener {
        void onClick();
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public void setListener(OnPrizeClickListener listener) {
        this.listener = listener;
    }

    /**
     * Rect.contains includes the left and top edges but not the right and bottom. With bounds
     * 0,0,100,50, point 99,10 hits and point 100,10 misses. With no rect set, every point misses.
     */
    public boolean isClick(Point p, int width) {
        return rect != null && rect.contains(p.x, p.y);
    }

    public void click() {
        if (listener != null) {
            listener.onClick();
        }
    }
}
