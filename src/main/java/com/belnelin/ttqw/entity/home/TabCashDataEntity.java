/*
 * A cash line: a user's nickName and faceUrl with a cashTitle.
 */
package com.belnelin.ttqw.entity.home;

import com.belnelin.ttqw.entity.BaseEntity;

public class TabCashDataEntity extends BaseEntity {
    public String nickName;
    public String faceUrl;
    public String cashTitle;
}
