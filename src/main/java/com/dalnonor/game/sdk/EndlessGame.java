/*
 * Game record type inheriting GameBase fields, with setters that chain as EndlessGame.
 */
package com.dalnonor.game.sdk;

public class EndlessGame extends GameBase<EndlessGame> {
}
