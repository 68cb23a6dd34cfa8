/*
 * Answer envelope whose data field holds a list of InviteEntity entries.
 */
package com.belnelin.ttqw.http.result.home;

import com.belnelin.ttqw.entity.invite.InviteEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class InviteResult extends BaseResult {
    public List<InviteEntity> data;
}
