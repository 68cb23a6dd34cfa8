/*
 * Holds a red-envelope reward amount as a float and an integer status, read and written through
 * plain getters and setters with no checks.
 */
package com.belnelin.ttqw.article.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class ArticleRedEnvelopEntity extends BaseEntity {
    private float reward;
    private int status;

    public float getReward() {
        return reward;
    }

    public void setReward(float reward) {
        this.reward = reward;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
