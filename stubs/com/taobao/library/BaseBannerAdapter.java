// Stand-in for the VerticalBannerView widget library (com.taobao.library): not served by Maven Central; shows one adapter item at a time and steps to the next every few seconds while started.
package com.taobao.library;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> {
    private List<T> data;
    private Runnable onDataChanged;

    public BaseBannerAdapter(List<T> data) {
        this.data = data != null ? data : new ArrayList<>();
    }

    public void setData(List<T> data) {
        this.data = data != null ? data : new ArrayList<>();
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }

    public abstract View getView(VerticalBannerView parent);

    public abstract void setItem(View view, T item);
}
