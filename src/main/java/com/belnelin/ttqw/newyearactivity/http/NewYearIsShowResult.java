/*
 * A BaseResult whose data field is a single boolean.
 */
package com.belnelin.ttqw.newyearactivity.http;

import com.belnelin.ttqw.http.result.BaseResult;

public class NewYearIsShowResult extends BaseResult {
    public boolean data;
}
