/*
 * Server result whose payload is one boolean, read as the Alipay-bound answer.
 */
package com.belnelin.ttqw.payredenvelope;

import com.belnelin.ttqw.http.result.BaseResult;

public class BoolDataResult extends BaseResult {
    public boolean data;

}
