/*
 * Hands back a loaded configuration as a plain list of strings.
 */
package com.belnelin.ttqw.activity.callback;

import java.util.List;

public interface ConfigCallback {
    void configCallBack(List<String> list);
}
