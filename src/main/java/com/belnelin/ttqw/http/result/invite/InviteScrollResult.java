/*
 * Answer envelope whose data field holds a list of InvitePollEntity entries.
 */
package com.belnelin.ttqw.http.result.invite;

import com.belnelin.ttqw.entity.invite.InvitePollEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class InviteScrollResult extends BaseResult {
    public List<InvitePollEntity> data;
}
