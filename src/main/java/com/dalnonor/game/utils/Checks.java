/*
 * Throws NullPointerException with the caller's message for a null value, else returns the value
 * unchanged.
 */
package com.dalnonor.game.utils;

public class Checks {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
