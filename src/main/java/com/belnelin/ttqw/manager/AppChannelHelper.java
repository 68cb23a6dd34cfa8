package com.belnelin.ttqw.manager;

/**
 * Whether task pages must have the phone-state permission before a task starts (config
 * needPhoneState "1"), so that the channel of the installed app can be checked.
 */
public class AppChannelHelper {

    public static boolean isEnabled() {
        return "1".equals(AppConfigManager.getInstance().getConfig("needPhoneState"));
    }

    public static boolean needPhonePermission() {
        return isEnabled();
    }

    public static boolean needsPhonePermission() {
        return isEnabled();
    }

    public static boolean needCheckPhoneState() {
        return isEnabled();
    }

    public static boolean isPhoneStateRequired() {
        return isEnabled();
    }

    public static boolean needPhoneStatePermission() {
        return isEnabled();
    }

    public static boolean needCheckPermission() {
        return isEnabled();
    }
}
