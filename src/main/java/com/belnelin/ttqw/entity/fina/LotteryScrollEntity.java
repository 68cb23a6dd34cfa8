/*
 * A scrolling line: a comment and a recomUserFaceUrl string.
 */
package com.belnelin.ttqw.entity.fina;

import com.belnelin.ttqw.entity.BaseEntity;

public class LotteryScrollEntity extends BaseEntity {
    public String comment;
    public String recomUserFaceUrl;
}
