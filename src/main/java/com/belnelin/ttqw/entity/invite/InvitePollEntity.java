/*
 * A scrolling text held twice, as comment and as commentNoTime.
 */
package com.belnelin.ttqw.entity.invite;

import com.belnelin.ttqw.entity.BaseEntity;

public class InvitePollEntity extends BaseEntity {
    public String comment;
    public String commentNoTime;
}
