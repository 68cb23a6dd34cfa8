/*
 * Plain data holder of three ints, two floats, three booleans, one long and a list of
 * ArticleRedEnvelopEntity items, each with a getter and setter and no validation.
 */
package com.belnelin.ttqw.article.entity;

import com.belnelin.ttqw.entity.BaseEntity;

import java.util.List;

public class ArticleRedEnvelopListEntity extends BaseEntity {
    private int status;
    private int readId;
    private int currLun;
    /**
     * The income fields are floats, so amounts such as 1.5 keep their fraction, subject to the
     * usual binary rounding of float.
     */
    private float todayIncome;
    private float totalIncome;
    private boolean todayComplete;
    private boolean needJumpRead;
    private boolean acrossDay;
    private long nextCanReadTime;

    /**
     * Package-private, unlike the other fields, so classes in this package can read or replace the
     * list without the accessors.
     */
    List<ArticleRedEnvelopEntity> readDOList;

    /**
     * The boolean getters use the is prefix, so bean-style tools see the properties as
     * needJumpRead, acrossDay and todayComplete.
     */
    public boolean isNeedJumpRead() {
        return needJumpRead;
    }

    public void setNeedJumpRead(boolean needJumpRead) {
        this.needJumpRead = needJumpRead;
    }

    public boolean isAcrossDay() {
        return acrossDay;
    }

    public void setAcrossDay(boolean acrossDay) {
        this.acrossDay = acrossDay;
    }

    public long getNextCanReadTime() {
        return nextCanReadTime;
    }

    public void setNextCanReadTime(long nextCanReadTime) {
        this.nextCanReadTime = nextCanReadTime;
    }

    public int getCurrLun() {
        return currLun;
    }

    public void setCurrLun(int currLun) {
        this.currLun = currLun;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getReadId() {
        return readId;
    }

    public void setReadId(int readId) {
        this.readId = readId;
    }

    public boolean isTodayComplete() {
        return todayComplete;
    }

    public void setTodayComplete(boolean todayComplete) {
        this.todayComplete = todayComplete;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's changes alter this object;
     * it is null until set.
     */
    public List<ArticleRedEnvelopEntity> getReadDOList() {
        return readDOList;
    }

    public void setReadDOList(List<ArticleRedEnvelopEntity> readDOList) {
        this.readDOList = readDOList;
    }

    public float getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(float todayIncome) {
        this.todayIncome = todayIncome;
    }

    public float getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(float totalIncome) {
        this.totalIncome = totalIncome;
    }
}
