/*
 * Result type whose data payload is a single string value.
 */
package com.belnelin.ttqw.http.result;

public class AuthInfoResult extends BaseResult {

    private static final long serialVersionUID = 1L;

    public String data;

}
