/*
 * Game record type inheriting GameBase fields, with setters that chain as DaBangGame.
 */
package com.dalnonor.game.sdk;

public class DaBangGame extends GameBase<DaBangGame> {
}
