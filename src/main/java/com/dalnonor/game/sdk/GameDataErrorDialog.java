/*
 * Runnable that shows a modal warning asking the user to reopen the game, with a confirm button
 * handled by GameDataErrorListener, unless the activity is no longer valid.
 */
package com.dalnonor.game.sdk;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.dalnonor.game.utils.ActivityUtil;

class GameDataErrorDialog implements Runnable {
    final Activity activity;

    GameDataErrorDialog(WebGameBridge webGameBridge, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (ActivityUtil.isInvalid(activity)) return;
        new AlertDialog.Builder(activity)
                .setTitle("警告").setMessage("获取游戏数据错误，请重新打开!").setPositiveButton("确定", new GameDataErrorListener(this)).show();
    }
}
