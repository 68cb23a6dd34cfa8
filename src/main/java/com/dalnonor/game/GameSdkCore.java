package com.dalnonor.game;

import com.dalnonor.game.sdk.AppContextHolder;

/**
 * The SDK's single instance, made by GameSdk.init; holds the application through AppContextHolder.
 */
public class GameSdkCore extends AppContextHolder {
}
