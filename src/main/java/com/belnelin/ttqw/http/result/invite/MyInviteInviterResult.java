/*
 * Answer envelope whose data field holds a list of InviteInviterEntity rows.
 */
package com.belnelin.ttqw.http.result.invite;

import com.belnelin.ttqw.entity.invite.InviteInviterEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class MyInviteInviterResult extends BaseResult {
    public List<InviteInviterEntity> data;
}
