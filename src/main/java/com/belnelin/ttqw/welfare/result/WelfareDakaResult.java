/*
 * Response type carrying one WelfareDakaEntity in data, on top of BaseResult's fields.
 */
package com.belnelin.ttqw.welfare.result;

import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.welfare.entity.WelfareDakaEntity;

public class WelfareDakaResult extends BaseResult {
    public WelfareDakaEntity data;
}
