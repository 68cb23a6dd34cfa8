/*
 * Banner ad settings with a default view size of 600 by 90; marked optional, so a missing code id
 * raises no warning in checkConfig.
 */
package com.dalnonor.game.opensdk.adsdk.tt.params;

public class BannerAdParam extends BaseAdParam<BannerAdParam> {
    private float viewWidth = 600;
    private float viewHeight = 90;

    public float getViewWidth() {
        return viewWidth;
    }

    public float getViewHeight() {
        return viewHeight;
    }

    @Override
    public boolean isOptional() {
        return true;
    }
}
