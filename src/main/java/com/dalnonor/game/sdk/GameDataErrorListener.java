/*
 * Dialog button listener that finishes the activity held by GameDataErrorDialog, whichever button
 * was pressed.
 */
package com.dalnonor.game.sdk;

import android.content.DialogInterface;

class GameDataErrorListener implements DialogInterface.OnClickListener {
    final GameDataErrorDialog dialog;

    GameDataErrorListener(GameDataErrorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.activity.finish();
    }
}
