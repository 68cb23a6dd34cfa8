/*
 * Public entry point whose platformLogin forwards all three arguments unchanged to the login
 * method inherited from GameSdk2.
 */
package com.dalnonor.game.opensdk;

import android.content.Context;

import com.dalnonor.game.sdk.GameSdk2;

public class GameSdk extends GameSdk2 {

    public static void platformLogin(Context context, PlatformLoginUser user, PlatformLoginCallback callback) {
        login(context, user, callback);
    }
}
