/*
 * Success payload of a reward submission; a non-empty msg is shown as a toast.
 */
package com.belnelin.ttqw.nanfeng.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class SubmitNanfengRewardSuccessEntity extends BaseEntity {

    public String msg;
}
