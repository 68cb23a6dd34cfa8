/*
 * Builds a g28/statis request with one type parameter, sent as a decimal string. This class writes
 * no log line.
 */
package com.belnelin.ttqw.http.request.g28;

import com.belnelin.ttqw.http.request.AnRequestBase;

public class RG28StatisRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RG28StatisRequest(int type) {
        super(TYPE_NORMAL, 0, "g28/statis", "");
        mRequestParams.add("type", type + "");
    }
}
