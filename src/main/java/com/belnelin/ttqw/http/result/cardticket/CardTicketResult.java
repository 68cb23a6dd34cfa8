package com.belnelin.ttqw.http.result.cardticket;

import com.belnelin.ttqw.http.result.BaseResult;

public class CardTicketResult extends BaseResult {
}
