package com.jaltetix.comm_dealer.util;

import android.content.Context;
import android.view.View;

public class ScreenUtil extends ViewUtils {

    public static int a(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static void b(Context context, View view, int width, int height) {
        setViewSize(context, view, width, height);
    }

    public static int c(Context context) {
        return getScreenWidth(context);
    }
}
