package com.belnelin.ttqw.http.result.cardticket;

import com.belnelin.ttqw.http.result.BaseResult;

public class NewCardListResult extends BaseResult {
}
