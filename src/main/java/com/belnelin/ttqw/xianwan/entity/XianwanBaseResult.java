package com.belnelin.ttqw.xianwan.entity;

import com.belnelin.ttqw.http.result.BaseResult;

public class XianwanBaseResult extends BaseResult {
}
