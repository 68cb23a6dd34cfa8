/*
 * Runs the ad SDK's express banner flow. loadBanner builds a one-ad slot of the given size, loads
 * it, renders the first ad and puts its view into the container only after rendering succeeds.
 * Every failure hides the container: a load error, an empty reply, a finishing activity or a
 * render failure. Load errors are also reported to EventTracker.
 */
package com.belnelin.ttqw.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.belnelin.ttqw.manager.EventTracker;

import java.util.List;

/**
 * Loads one express banner ad into a container; the container is hidden when no ad comes.
 */
public class AdBannerHelper {
    private final Activity activity;
    /**
     * Held in a field so the loaded ad outlives the load callback; a second loadBanner replaces
     * it.
     */
    private TTNativeExpressAd bannerAd;

    public AdBannerHelper(Activity activity) {
        this.activity = activity;
    }

    public void loadBanner(ViewGroup container, String codeId, int width, int height) {
        // A null container skips loading entirely, so no ad request is made.
        if (container == null) {
            return;
        }
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        adNative.loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                container.setVisibility(View.GONE);
                // The report text joins the parts with ==, for example "id==5==msg".
                EventTracker.report(activity, codeId + "==" + code + "==" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Ads that arrive after the activity has started finishing are dropped instead of
                // rendered.
                if (ads == null || ads.isEmpty() || activity.isFinishing()) {
                    container.setVisibility(View.GONE);
                    return;
                }
                bannerAd = ads.get(0);
                bannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        container.setVisibility(View.GONE);
                    }

                    @Override
                    public void onRenderSuccess(View view, float w, float h) {
                        // Old views are removed first so that repeated loads do not stack banners.
                        container.removeAllViews();
                        container.addView(view);
                        container.setVisibility(View.VISIBLE);
                    }
                });
                bannerAd.render();
            }
        });
    }
}
