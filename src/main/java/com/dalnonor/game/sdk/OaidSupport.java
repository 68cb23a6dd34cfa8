/*
 * Checks once, when the class loads, whether the MdidSdkHelper class can be loaded.
 */
package com.dalnonor.game.sdk;

public class OaidSupport {
    public static final boolean isAvailable = hasClass("com.bun.miitmdid.core.MdidSdkHelper");

    private static boolean hasClass(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
