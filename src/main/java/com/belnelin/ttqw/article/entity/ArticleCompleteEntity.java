/*
 * Plain data holder with two int fields and one boolean, each read and written only through its
 * getter and setter.
 */
package com.belnelin.ttqw.article.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class ArticleCompleteEntity extends BaseEntity {
    private int alreadyReward;
    private int nextLunForShow;
    /**
     * The is-prefixed getter makes bean-style tools see this as a property named todayComplete.
     */
    private boolean todayComplete;

    public int getAlreadyReward() {
        return alreadyReward;
    }

    public void setAlreadyReward(int alreadyReward) {
        this.alreadyReward = alreadyReward;
    }

    public int getNextLunForShow() {
        return nextLunForShow;
    }

    public void setNextLunForShow(int nextLunForShow) {
        this.nextLunForShow = nextLunForShow;
    }

    public boolean isTodayComplete() {
        return todayComplete;
    }

    public void setTodayComplete(boolean todayComplete) {
        this.todayComplete = todayComplete;
    }
}
