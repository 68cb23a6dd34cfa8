/*
 * Builds a g28/list request with one type parameter, sent as a decimal string. This class writes
 * no log line.
 */
package com.belnelin.ttqw.http.request.g28;

import com.belnelin.ttqw.http.request.AnRequestBase;

public class RG28ListRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RG28ListRequest(int type) {
        super(TYPE_NORMAL, 0, "g28/list", "");
        mRequestParams.add("type", type + "");
    }
}
