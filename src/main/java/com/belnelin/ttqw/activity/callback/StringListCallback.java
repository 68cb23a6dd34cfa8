/*
 * Delivers a loaded list of strings, with onEmpty as a separate no-data signal.
 */
package com.belnelin.ttqw.activity.callback;

import java.util.List;

public interface StringListCallback {
    void onListLoaded(List<String> values);
    void onEmpty();
}
