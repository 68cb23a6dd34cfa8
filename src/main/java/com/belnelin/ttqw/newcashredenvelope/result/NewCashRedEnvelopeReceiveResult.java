/*
 * Response wrapper whose data field carries a single red-envelope entity on top of BaseResult's
 * own fields.
 */
package com.belnelin.ttqw.newcashredenvelope.result;

import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.newcashredenvelope.entity.NewCashRedEnvelopeEntity;

public class NewCashRedEnvelopeReceiveResult extends BaseResult {
    private static final long serialVersionUID = 1L;
    public NewCashRedEnvelopeEntity data;
}
