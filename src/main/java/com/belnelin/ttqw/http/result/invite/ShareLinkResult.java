/*
 * Answer envelope whose data field holds a single ShareContentEntity.
 */
package com.belnelin.ttqw.http.result.invite;

import com.belnelin.ttqw.entity.task.ShareContentEntity;
import com.belnelin.ttqw.http.result.BaseResult;

public class ShareLinkResult extends BaseResult {
    public ShareContentEntity data;
}
