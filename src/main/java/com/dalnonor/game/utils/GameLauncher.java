/*
 * Starts GameWebViewActivity for one game, passing its id, URL and third-party flag as intent
 * extras.
 */
package com.dalnonor.game.utils;

import android.app.Activity;
import android.content.Intent;

import com.dalnonor.game.mvp.activity.GameWebViewActivity;
import com.dalnonor.game.sdk.GameBase;

public class GameLauncher {

    public static void launch(Activity activity, GameBase game) {
        Intent intent = new Intent(activity, GameWebViewActivity.class)
                .putExtra(GameWebViewActivity.EXTRA_GAME_ID, game.getGameId())
                .putExtra(GameWebViewActivity.EXTRA_GAME_URL, game.getGameUrl())
                .putExtra(GameWebViewActivity.EXTRA_THIRD_PARTY, game.isThirdParty());
        // The extras are read from game before this call, so a null game throws
        // NullPointerException and nothing starts.
        activity.startActivity(intent);
    }
}
