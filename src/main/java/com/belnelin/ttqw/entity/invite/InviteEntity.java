/*
 * A key/value string pair, the same shape as ConfigItemEntity.
 */
package com.belnelin.ttqw.entity.invite;

import com.belnelin.ttqw.entity.BaseEntity;

public class InviteEntity extends BaseEntity {
    public String contentKey;
    public String contentValue;
}
