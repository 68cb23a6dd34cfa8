package com.belnelin.ttqw.http.result.invite;

import com.belnelin.ttqw.http.result.BaseResult;

public class InviteApprenticeResult extends BaseResult {
}
