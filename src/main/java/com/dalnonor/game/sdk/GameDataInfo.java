/*
 * Game record type inheriting GameBase fields, with setters that chain as GameDataInfo.
 */
package com.dalnonor.game.sdk;

public class GameDataInfo extends GameBase<GameDataInfo> {
}
