/*
 * Holds a single boolean, show, which arrives inside NewLotteryShowResult.
 */
package com.belnelin.ttqw.newlottery.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class NewLotteryShowEntity extends BaseEntity {
    private boolean show;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
