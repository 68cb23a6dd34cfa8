/*
 * Server result whose payload is one float, the amount credited for a watched packet.
 */
package com.belnelin.ttqw.payredenvelope;

import com.belnelin.ttqw.http.result.BaseResult;

public class FloatDataResult extends BaseResult {
    public float data;

}
