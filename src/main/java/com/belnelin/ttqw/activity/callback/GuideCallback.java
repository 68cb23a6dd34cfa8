package com.belnelin.ttqw.activity.callback;

/**
 * onGuideShown passes the Controller object, and onStep reports an int step.
 */
public interface GuideCallback {
    void onGuideShown(com.app.hubert.guide.core.Controller guide);
    void onDismiss();
    void onStep(int step);
}
