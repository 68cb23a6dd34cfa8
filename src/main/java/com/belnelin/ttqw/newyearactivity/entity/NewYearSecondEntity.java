/*
 * Countdown state: status, envelope count, and seconds until the end and until the next session.
 */
package com.belnelin.ttqw.newyearactivity.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class NewYearSecondEntity extends BaseEntity {
    public int status;
    public int redEnvelopeCount;
    public long untilEndSecond;
    public long untilNextSessionSecond;
}
