package com.belnelin.ttqw.welfare.result;

import com.belnelin.ttqw.http.result.BaseResult;

public class WelfareDakaResult extends BaseResult {
}
