package com.belnelin.ttqw.cpl.result;

import com.belnelin.ttqw.http.result.BaseResult;

public class CplWXFinishResult extends BaseResult {
}
