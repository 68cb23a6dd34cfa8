/*
 * Answer envelope whose data field holds a list of InviteBangEntity entries.
 */
package com.belnelin.ttqw.http.result.invite;

import com.belnelin.ttqw.entity.invite.InviteBangEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class InviteBangResult extends BaseResult {
    public List<InviteBangEntity> data;
}
