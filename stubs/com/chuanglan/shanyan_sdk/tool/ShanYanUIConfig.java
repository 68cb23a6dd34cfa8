// Stand-in for the Shanyan one-tap phone sign-in SDK's auth page config (com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig; its builder, setters and click listener, whose real names its docs do not show, keep the short names the app calls): not served by Maven Central; the config is taken and not drawn.
package com.chuanglan.shanyan_sdk.tool;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ShanYanUIConfig {
    private ShanYanUIConfig() {
    }

    public interface ViewClickListener {
        void onClick(Context context, View view);
    }

    public static class a_2 {
        public a_2 a(Drawable v) { return this; }
        public a_2 a(String v) { return this; }
        public a_2 a(int v) { return this; }
        public a_2 a(boolean v) { return this; }
        public a_2 a(int w, int h) { return this; }
        public a_2 a(String s1, String s2, String s3, String s4, String s5) { return this; }
        public a_2 a(View view, boolean b1, boolean b2, ViewClickListener listener) { return this; }
        public a_2 b(boolean v) { return this; }
        public a_2 b(int v) { return this; }
        public a_2 b(Drawable v) { return this; }
        public a_2 b(String v) { return this; }
        public a_2 b(int x, int y) { return this; }
        public a_2 c(int v) { return this; }
        public a_2 c(boolean v) { return this; }
        public a_2 c(Drawable v) { return this; }
        public a_2 c(int c1, int c2) { return this; }
        public a_2 d(int v) { return this; }
        public a_2 d(boolean v) { return this; }
        public a_2 d(Drawable v) { return this; }
        public a_2 e(int v) { return this; }
        public a_2 e(boolean v) { return this; }
        public a_2 e(Drawable v) { return this; }
        public a_2 f(boolean v) { return this; }
        public a_2 f(int v) { return this; }
        public a_2 g(int v) { return this; }
        public a_2 h(int v) { return this; }
        public a_2 i(int v) { return this; }
        public a_2 j(int v) { return this; }
        public a_2 k(int v) { return this; }
        public a_2 l(int v) { return this; }
        public a_2 m(int v) { return this; }
        public a_2 n(int v) { return this; }

        public ShanYanUIConfig a() {
            return new ShanYanUIConfig();
        }
    }
}
