/*
 * Parses trimmed text as an int or a long. Any failure becomes an IllegalArgumentException whose
 * message is errMsg, a full-width colon and the raw text.
 */
package com.dalnonor.game.utils;

public class ParamUtil {
    public static int parseInt(String text, String errMsg) {
        // Catching RuntimeException also covers null text, since trim then throws; out-of-range
        // input also fails, e.g. "2147483648" for int.
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            throw new IllegalArgumentException(errMsg + "：" + text);
        }
    }

    public static long parseLong(String text, String errMsg) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            throw new IllegalArgumentException(errMsg + "：" + text);
        }
    }
}
