package com.dalnonor.game.utils;

public class StringUtil {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Fills each "{}" in order with the next argument; extra placeholders stay as they are.
     */
    public static String format(String pattern, Object... args) {
        StringBuilder builder = new StringBuilder();
        int from = 0;
        for (Object arg : args) {
            int at = pattern.indexOf("{}", from);
            if (at < 0) break;
            builder.append(pattern, from, at).append(arg);
            from = at + 2;
        }
        return builder.append(pattern.substring(from)).toString();
    }
}
