package com.belnelin.ttqw.http.result.my;

import com.belnelin.ttqw.http.result.BaseResult;

public class AddressRecordResult extends BaseResult {
}
