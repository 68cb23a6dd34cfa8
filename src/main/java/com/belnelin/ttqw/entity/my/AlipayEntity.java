/*
 * A payment account's id and name, held as payId and payName.
 */
package com.belnelin.ttqw.entity.my;

import com.belnelin.ttqw.entity.BaseEntity;

public class AlipayEntity extends BaseEntity {
    public String payId;
    public String payName;
}
