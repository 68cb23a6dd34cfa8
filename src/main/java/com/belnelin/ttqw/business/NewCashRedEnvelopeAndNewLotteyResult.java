/*
 * Response wrapper whose data field carries the red envelope and lottery status.
 */
package com.belnelin.ttqw.business;

import com.belnelin.ttqw.http.result.BaseResult;

public class NewCashRedEnvelopeAndNewLotteyResult extends BaseResult {
    public NewCashRedEnvelopeAndNewLotteyEntity data;
}
