/*
 * Subclass of ActivityUtil with no members, exposing its static helpers under another name.
 */
package com.dalnonor.game.utils;

public class SdkUtils extends ActivityUtil {
}
