/*
 * Subclass of StringUtil with no members, exposing its static helpers under another name.
 */
package com.dalnonor.game.utils;

public class MessageFormatter extends StringUtil {
}
