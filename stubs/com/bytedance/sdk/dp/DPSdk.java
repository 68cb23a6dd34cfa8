// Stand-in for the Pangle short-drama content SDK (com.bytedance.sdk.dp): not served by Maven Central; never started, so it plays nothing and answers drama requests with an error.
package com.bytedance.sdk.dp;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

public final class DPSdk {
    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createDramaHome(DPWidgetDramaHomeParams params) {
            return new Widget(1);
        }

        @Override
        public IDPWidget createDramaDetail(DPWidgetDramaDetailParams params) {
            return new Widget(params.index);
        }

        @Override
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            return new Widget(0);
        }

        @Override
        public void requestAllDrama(int page, int count, boolean order, DramaCallback callback) {
            unavailable(callback);
        }

        @Override
        public void getDramaHistory(int page, int count, DramaCallback callback) {
            unavailable(callback);
        }
    };

    private DPSdk() {
    }

    public static boolean isStartSuccess() {
        return false;
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    private static void unavailable(IDPWidgetFactory.DramaCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(-1, "drama service not started"));
    }

    private static final class Widget implements IDPWidget {
        private final Fragment fragment = new Fragment();
        private int index;

        Widget(int index) {
            this.index = index;
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public int getCurrentDramaIndex() {
            return index;
        }

        @Override
        public void setCurrentDramaIndex(int index) {
            this.index = index;
        }

        @Override
        public void destroy() {
        }
    }
}
