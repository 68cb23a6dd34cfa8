/*
 * The current session's seconds until its end and until the next session, status and account
 * codes, envelope count, money and message.
 */
package com.belnelin.ttqw.newyearactivity.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class NewYearCurrentSessionEntity extends BaseEntity {
    public long untilEndSecond;
    public long untilNextSessionSecond;
    public int status;
    public int accountType;
    public int redEnvelopeCount;
    public int showRedEnvelopeMsg;
    public float money;
    public String landingMsg;
}
