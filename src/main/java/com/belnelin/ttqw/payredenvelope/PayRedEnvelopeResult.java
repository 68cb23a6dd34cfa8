/*
 * Response wrapper whose data field carries the envelope list and its totals.
 */
package com.belnelin.ttqw.payredenvelope;

import com.belnelin.ttqw.http.result.BaseResult;

public class PayRedEnvelopeResult extends BaseResult {
    private static final long serialVersionUID = 1L;
    public PayRedEnvelopeListEntity data;
}
