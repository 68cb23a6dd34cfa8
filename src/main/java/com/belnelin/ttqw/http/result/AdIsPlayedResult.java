/*
 * Result type whose data field carries one AdIsPlayBean progress flag.
 */
package com.belnelin.ttqw.http.result;

public class AdIsPlayedResult extends BaseResult {
    public AdIsPlayBean data;
}
