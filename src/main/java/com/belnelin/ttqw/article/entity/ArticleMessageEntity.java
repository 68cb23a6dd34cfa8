/*
 * Plain data holder for one record: eleven int fields, three strings and five longs, reached only
 * through paired getters and setters. Setters store values as given with no range check, so
 * relations between the counts, such as currNum against totalNum or remainNum, are not enforced
 * here and fall to the code that fills or reads the object.
 */
package com.belnelin.ttqw.article.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class ArticleMessageEntity extends BaseEntity {
    private int readRecordId;
    private int userId;
    private int readId;
    private int status;
    private int currLun;
    private int totalLun;
    private int totalNum;
    private int currNum;
    private int remainNum;
    /**
     * Held as an int rather than a boolean, so callers compare it with numbers; like userInvalid,
     * it is 0 when never set.
     */
    private int testArticle;
    /**
     * The string fields are null until set, unlike the numeric fields, which default to 0.
     */
    private String articleUrl;
    private String articleTicket;
    private String comment;
    /**
     * The five time fields are longs, so values beyond the int limit of 2147483647, such as
     * 13-digit numbers, fit without overflow.
     */
    private long createTime;
    private long updateTime;
    private long startLunDate;
    private long startTime;
    private long expireTime;
    private int userInvalid;

    public int getReadRecordId() {
        return readRecordId;
    }

    public void setReadRecordId(int readRecordId) {
        this.readRecordId = readRecordId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getReadId() {
        return readId;
    }

    public void setReadId(int readId) {
        this.readId = readId;
    }

    /**
     * Any int is accepted; nothing here limits which status values may be stored.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCurrLun() {
        return currLun;
    }

    public void setCurrLun(int currLun) {
        this.currLun = currLun;
    }

    public int getTotalLun() {
        return totalLun;
    }

    public void setTotalLun(int totalLun) {
        this.totalLun = totalLun;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getCurrNum() {
        return currNum;
    }

    public void setCurrNum(int currNum) {
        this.currNum = currNum;
    }

    public int getRemainNum() {
        return remainNum;
    }

    public void setRemainNum(int remainNum) {
        this.remainNum = remainNum;
    }

    public int getTestArticle() {
        return testArticle;
    }

    public void setTestArticle(int testArticle) {
        this.testArticle = testArticle;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public String getArticleTicket() {
        return articleTicket;
    }

    public void setArticleTicket(String articleTicket) {
        this.articleTicket = articleTicket;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getStartLunDate() {
        return startLunDate;
    }

    public void setStartLunDate(long startLunDate) {
        this.startLunDate = startLunDate;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public int getUserInvalid() {
        return userInvalid;
    }

    public void setUserInvalid(int userInvalid) {
        this.userInvalid = userInvalid;
    }
}
