package com.belnelin.ttqw.everydayhongbao.callback;

import com.belnelin.ttqw.everydayhongbao.entity.CommenCSJToastEntity;

/**
 * The reward-ad prompt configuration for a slot, or null with success false.
 */
public interface CsjToastCallback {
    void onResult(CommenCSJToastEntity entity, boolean success);
}
