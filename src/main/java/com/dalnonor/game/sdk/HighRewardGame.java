/*
 * Game record type inheriting GameBase fields, with setters that chain as HighRewardGame.
 */
package com.dalnonor.game.sdk;

public class HighRewardGame extends GameBase<HighRewardGame> {
}
