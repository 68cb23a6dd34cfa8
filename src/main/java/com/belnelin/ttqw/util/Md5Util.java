package com.belnelin.ttqw.util;

import com.jaltetix.comm_dealer.util.SignUtil;

public class Md5Util {

    /**
     * The MD5 of the UTF-8 text as 32 lower-case hex digits.
     */
    public static String encrypt(String text) {
        return SignUtil.sign(text);
    }
}
