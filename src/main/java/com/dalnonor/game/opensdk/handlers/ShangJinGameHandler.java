/*
 * Game handler subtype passed to onFinishShangJinTask, adding nothing beyond the activity.
 */
package com.dalnonor.game.opensdk.handlers;

import android.app.Activity;

public class ShangJinGameHandler extends GameHandler {
    public ShangJinGameHandler(Activity activity) {
        super(activity);
    }
}
