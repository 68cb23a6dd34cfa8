/*
 * Prompt texts around a reward ad and two click flags, delivered through CsjToastCallback.
 */
package com.belnelin.ttqw.everydayhongbao.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class CommenCSJToastEntity extends BaseEntity {
    public String firstTip;
    public String lastTips;
    public boolean needClick;
    public boolean isCSKLClick;
}
