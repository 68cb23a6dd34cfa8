/*
 * Fullscreen ad settings; not optional, so checkConfig warns when its code id is missing.
 */
package com.dalnonor.game.opensdk.adsdk.tt.params;

public class FullscreenAdParam extends BaseAdParam<FullscreenAdParam> {
}
