/*
 * Base for per-format ad settings holding a code id and an orientation that defaults to 1, with a
 * self-typed setter so chained calls keep the subclass type.
 */
package com.dalnonor.game.opensdk.adsdk.tt.params;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public abstract class BaseAdParam<T extends BaseAdParam<T>> {
    private String codeId;
    private int orientation = 1;

    public String getCodeId() {
        return codeId;
    }

    @SuppressWarnings("unchecked")
    public T setCodeId(String codeId) {
        this.codeId = codeId;
        return (T) this;
    }

    public int getOrientation() {
        return orientation;
    }

    public boolean isInvalid() {
        // TextUtils.isEmpty is true only for null or a zero-length string, so an id of spaces
        // still counts as valid.
        return TextUtils.isEmpty(codeId);
    }

    public boolean isOptional() {
        return false;
    }

    public void checkConfig(Context context) {
        // A missing id on a required format is only logged as a warning, never rejected.
        if (isInvalid() && !isOptional()) {
            Log.w("321game-sdk", getClass().getSimpleName() + "未配置广告位id");
        }
    }
}
