/*
 * Callback that hands a list of strings back to its caller.
 */
package com.belnelin.ttqw.activity.callback;

import java.util.List;

public interface ListCallback {
    void callback(List<String> list);
}
