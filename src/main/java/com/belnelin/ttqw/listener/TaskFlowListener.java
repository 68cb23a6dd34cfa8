/*
 * Maps FlowListener's steps onto task-page hooks: onStart reaches onLoading, onError(msg) reaches
 * onFail, and both onSuccess(msg, url) and onCancel reach onComplete, which by default calls
 * onDone. The other hooks are empty by default, so an implementer overrides only the ones it
 * needs.
 */
package com.belnelin.ttqw.listener;

/**
 * Step flow of a task page: loading, error, completion, blacklist and guide notices.
 */
public interface TaskFlowListener extends FlowListener {
    default void onLoading() {
    }

    default void onFail(String msg) {
    }

    default void onComplete() {
        onDone();
    }

    default void onDone() {
    }

    default void onUpload(String stepId, String url) {
    }

    default void onBlacklisted(String blackInfo, String contactInfo) {
    }

    default void onGuideRequired(String guideText, String guideTitle) {
    }

    @Override
    default void onStart() {
        onLoading();
    }

    @Override
    default void onError(String msg) {
        onFail(msg);
    }

    @Override
    default void onSuccess(String msg, String url) {
        onComplete();
    }

    @Override
    default void onCancel() {
        onComplete();
    }
}
