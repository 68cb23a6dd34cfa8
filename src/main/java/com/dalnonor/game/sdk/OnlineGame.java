/*
 * Game record type inheriting GameBase fields, with setters that chain as OnlineGame.
 */
package com.dalnonor.game.sdk;

public class OnlineGame extends GameBase<OnlineGame> {
}
