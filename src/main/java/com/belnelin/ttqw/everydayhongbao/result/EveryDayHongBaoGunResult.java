package com.belnelin.ttqw.everydayhongbao.result;

import com.belnelin.ttqw.http.result.BaseResult;

public class EveryDayHongBaoGunResult extends BaseResult {
}
