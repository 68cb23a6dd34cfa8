/*
 * Answer envelope whose data field holds a list of InviteIncomeEntity rows.
 */
package com.belnelin.ttqw.http.result.invite;

import com.belnelin.ttqw.entity.invite.InviteIncomeEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class MyInviteIncomeResult extends BaseResult {
    public List<InviteIncomeEntity> data;
}
