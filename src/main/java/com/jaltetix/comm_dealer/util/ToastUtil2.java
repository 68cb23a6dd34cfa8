package com.jaltetix.comm_dealer.util;

import android.content.Context;

public class ToastUtil2 extends ToastUtils {

    public static void a(Context context, CharSequence text) {
        show(context, text);
    }
}
