/*
 * Response wrapper whose data field carries a list of red-envelope entities, on top of
 * BaseResult's own fields.
 */
package com.belnelin.ttqw.newcashredenvelope.result;

import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.newcashredenvelope.entity.NewCashRedEnvelopeEntity;

import java.util.List;

public class NewCashRedEnvelopeResult extends BaseResult {
    private static final long serialVersionUID = 1L;
    public List<NewCashRedEnvelopeEntity> data;
}
