/*
 * Serializable wrapper around one gameData string, read through its getter.
 */
package com.dalnonor.game.sdk;

import java.io.Serializable;

public class UserGameData implements Serializable {
    private String gameData;

    public String getGameData() {
        return gameData;
    }
}
