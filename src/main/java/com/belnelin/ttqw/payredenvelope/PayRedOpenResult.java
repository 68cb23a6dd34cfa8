/*
 * Response wrapper carrying an opened envelope's progress and receiver list.
 */
package com.belnelin.ttqw.payredenvelope;

import com.belnelin.ttqw.http.result.BaseResult;

public class PayRedOpenResult extends BaseResult {
    public PayRedEnvelopeOpenListEntity data;
}
