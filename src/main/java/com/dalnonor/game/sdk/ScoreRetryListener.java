/*
 * Dialog click handler that resubmits a score from the state held in a ScoreSubmitCallback,
 * whichever button was pressed.
 */
package com.dalnonor.game.sdk;

import android.content.DialogInterface;

class ScoreRetryListener implements DialogInterface.OnClickListener {
    final ScoreSubmitCallback callback;

    ScoreRetryListener(ScoreSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reads openGameIdRef at click time, so an id updated after the dialog opened is the one
        // sent.
        WebGameBridge.api.submitScore(callback.bridge.gameId, callback.score, callback.openGameIdRef.get(),
                callback.previous, callback.self);
    }
}
