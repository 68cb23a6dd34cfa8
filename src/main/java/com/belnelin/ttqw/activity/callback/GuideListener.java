package com.belnelin.ttqw.activity.callback;

import com.app.hubert.guide.core.b_2;

/**
 * Events of a newbie guide: shown (with its controller), page changed, clicked, removed.
 */
public interface GuideListener {
    default void onGuideShown(b_2 controller) {
        onGuideShow(controller);
    }

    default void onGuideShow(b_2 controller) {
        onShow(controller);
    }

    default void onShow(b_2 controller) {
        onController(controller);
    }

    default void onController(b_2 controller) {
        onControllerReady(controller);
    }

    default void onControllerReady(b_2 controller) {
    }

    default void onPageChanged(int step) {
        onPage(step);
    }

    default void onPage(int step) {
        onStepChanged(step);
    }

    default void onStepChanged(int step) {
        onStep(step);
    }

    default void onStep(int step) {
    }

    default void onGuideClick(int step) {
    }

    default void onGuideRemoved() {
        onGuideClosed();
    }

    default void onGuideClosed() {
        onGuideFinished();
    }

    default void onGuideFinished() {
        onFinish();
    }

    default void onFinish() {
    }
}
