/*
 * A ranking line: a recomUserId with a float num.
 */
package com.belnelin.ttqw.entity.invite;

import com.belnelin.ttqw.entity.BaseEntity;

public class InviteBangEntity extends BaseEntity {
    public int recomUserId;
    public float num;
}
