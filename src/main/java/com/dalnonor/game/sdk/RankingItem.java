/*
 * Serializable ranking row of user id, nickname, head image URL and long score. It has getters
 * only, and each field keeps its default of null or 0 unless filled from outside these methods.
 */
package com.dalnonor.game.sdk;

import java.io.Serializable;

public class RankingItem implements Serializable {
    private String userId;
    private String nickName;
    private String headImgUrl;
    private long score;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public long getScore() {
        return score;
    }
}
