/*
 * Result type that extends BaseResult and whose data field holds a single float.
 */
package com.belnelin.ttqw.http.request.cardticket;

import com.belnelin.ttqw.http.result.BaseResult;

public class CardPriceResult extends BaseResult {
    public float data;
}
