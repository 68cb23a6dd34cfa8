/*
 * Read-only identity delivered to PlatformLoginCallback.onSuccess: token, uid, nickname, head
 * image URL, gender and a reward item; the class declares no setters or constructor taking values.
 */
package com.dalnonor.game.opensdk;

import java.io.Serializable;

public class PlatformIdentityVo implements Serializable {
    private String token;
    private String uid;
    private String nickname;
    private String headImgUrl;
    private int gender;
    private String rewardItem;

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getGender() {
        return gender;
    }

    public String getRewardItem() {
        return rewardItem;
    }
}
