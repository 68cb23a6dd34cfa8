package com.belnelin.ttqw.newyearactivity.http;

import com.belnelin.ttqw.http.result.BaseResult;

public class NewYearRollResult extends BaseResult {
}
