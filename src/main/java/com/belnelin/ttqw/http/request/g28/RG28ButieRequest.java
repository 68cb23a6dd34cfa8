/*
 * Builds a parameterless g28/butie/get request. Unlike most request classes here, it writes no log
 * line.
 */
package com.belnelin.ttqw.http.request.g28;

import com.belnelin.ttqw.http.request.AnRequestBase;

public class RG28ButieRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RG28ButieRequest() {
        super(TYPE_NORMAL, 0, "g28/butie/get", "");
    }
}
