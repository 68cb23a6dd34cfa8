package com.belnelin.ttqw.http.result.disciple;

import com.belnelin.ttqw.http.result.BaseResult;

public class TotalRewardResult extends BaseResult {
}
