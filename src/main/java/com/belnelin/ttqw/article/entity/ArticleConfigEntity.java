/*
 * Plain data holder of three ints, one float and three strings, each with a getter and setter and
 * no validation, so whatever a setter receives is returned unchanged.
 */
package com.belnelin.ttqw.article.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class ArticleConfigEntity extends BaseEntity {
    private int maxLunOneDay;
    private int maxArticleOneLun;
    private int needWatchTime;
    /**
     * Unlike the three int fields, this float keeps fractional values such as 0.5.
     */
    private float reward;
    /**
     * The three string fields stay null until set, while the ints default to 0, so readers see
     * null for any URL never assigned.
     */
    private String guideForNewPicUrl;
    private String readTitlePicUrl;
    private String guidePicUrl;

    public int getMaxLunOneDay() {
        return maxLunOneDay;
    }

    public void setMaxLunOneDay(int maxLunOneDay) {
        this.maxLunOneDay = maxLunOneDay;
    }

    public float getReward() {
        return reward;
    }

    public void setReward(float reward) {
        this.reward = reward;
    }

    public String getGuideForNewPicUrl() {
        return guideForNewPicUrl;
    }

    public void setGuideForNewPicUrl(String guideForNewPicUrl) {
        this.guideForNewPicUrl = guideForNewPicUrl;
    }

    public String getReadTitlePicUrl() {
        return readTitlePicUrl;
    }

    public void setReadTitlePicUrl(String readTitlePicUrl) {
        this.readTitlePicUrl = readTitlePicUrl;
    }

    public String getGuidePicUrl() {
        return guidePicUrl;
    }

    public void setGuidePicUrl(String guidePicUrl) {
        this.guidePicUrl = guidePicUrl;
    }

    public int getMaxArticleOneLun() {
        return maxArticleOneLun;
    }

    public void setMaxArticleOneLun(int maxArticleOneLun) {
        this.maxArticleOneLun = maxArticleOneLun;
    }

    public int getNeedWatchTime() {
        return needWatchTime;
    }

    public void setNeedWatchTime(int needWatchTime) {
        this.needWatchTime = needWatchTime;
    }
}
