/*
 * Returns a SexListEntity together with an isName flag in one call.
 */
package com.belnelin.ttqw.activity.callback;

import com.belnelin.ttqw.entity.SexListEntity;

public interface SexCallback {
    void callBack(SexListEntity sex, boolean isName);
}
