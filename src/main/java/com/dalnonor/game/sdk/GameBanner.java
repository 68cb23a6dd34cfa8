/*
 * Game record type inheriting GameBase fields, with setters that chain as GameBanner.
 */
package com.dalnonor.game.sdk;

public class GameBanner extends GameBase<GameBanner> {
}
