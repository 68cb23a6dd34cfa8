// Stand-in for the OkGo HTTP library (com.lzy.okgo): not served by Maven Central; a small request/callback layer that hands every call on to OkHttp.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }
}
