/*
 * Every event has a default, and most are chains that end in one empty method. onGuideShown runs
 * through onGuideShow, onShow and onController to onControllerReady. The page events end in onStep
 * and the removal events in onFinish. Overriding a chain's last method therefore hears every name
 * in that chain.
 */
package com.belnelin.ttqw.activity.callback;

import com.app.hubert.guide.core.Controller;

/**
 * Events of a newbie guide: shown (with its controller), page changed, clicked, removed.
 */
public interface GuideListener {
    default void onGuideShown(Controller controller) {
        onGuideShow(controller);
    }

    default void onGuideShow(Controller controller) {
        onShow(controller);
    }

    default void onShow(Controller controller) {
        onController(controller);
    }

    default void onController(Controller controller) {
        onControllerReady(controller);
    }

    default void onControllerReady(Controller controller) {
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

    /**
     * Not chained: only a direct override sees clicks.
     */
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
