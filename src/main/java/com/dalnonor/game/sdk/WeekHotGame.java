/*
 * GameBase subtype typed on itself, the same pattern as ProductVo, and adding no members.
 */
package com.dalnonor.game.sdk;

public class WeekHotGame extends GameBase<WeekHotGame> {
}
