package com.belnelin.ttqw.activity.callback;

/**
 * onGuideShown passes the b_2 object, and onStep reports an int step.
 */
public interface GuideCallback {
    void onGuideShown(com.app.hubert.guide.core.b_2 guide);
    void onDismiss();
    void onStep(int step);
}
