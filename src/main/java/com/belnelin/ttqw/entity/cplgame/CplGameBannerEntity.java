/*
 * Holds an icon and a nickName for a banner entry.
 */
package com.belnelin.ttqw.entity.cplgame;

import com.belnelin.ttqw.entity.BaseEntity;

public class CplGameBannerEntity extends BaseEntity {
    public String icon;
    public String nickName;
}
