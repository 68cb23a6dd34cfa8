/*
 * Subclass of StringUtil with no members, so StringUtil's static helpers are reachable under this
 * name too.
 */
package com.dalnonor.game.utils;

public class FormatUtils extends StringUtil {
}
