/*
 * Callback that delivers a list of picture entries to its caller.
 */
package com.belnelin.ttqw.activity.callback;

import com.belnelin.ttqw.entity.PicInfoEntity;

import java.util.List;

public interface PicCallback {
    void callback(List<PicInfoEntity> list);
}
