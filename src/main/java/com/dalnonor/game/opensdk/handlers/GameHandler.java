/*
 * Holds the activity that ad calls run against; BaseTTBasicGameAdapter reads it for each preload,
 * check and play.
 */
package com.dalnonor.game.opensdk.handlers;

import android.app.Activity;

public class GameHandler {
    private final Activity activity;

    public GameHandler(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
