package com.belnelin.ttqw.http.result.home;

import com.belnelin.ttqw.http.result.BaseResult;

public class InviteResult extends BaseResult {
}
