/*
 * Serializable description of the user logging in, built through chained setters; check is the
 * only validation and covers uid alone.
 */
package com.dalnonor.game.opensdk;

import java.io.Serializable;

public class PlatformLoginUser implements Serializable {
    private String uid;
    private String nickname;
    private String headerImgUrl;
    private int gender;

    public void check() {
        // Trimming first makes a whitespace-only uid fail too: "  " trims to "" and throws,
        // whereas nickname, image URL and gender are never checked. The message means that uid
        // must not be empty.
        if (uid == null || uid.trim().isEmpty()) {
            throw new IllegalArgumentException("uid不能为空");
        }
    }

    public String getUid() {
        return uid;
    }

    public PlatformLoginUser setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public String getNickname() {
        return nickname;
    }

    public PlatformLoginUser setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getHeaderImgUrl() {
        return headerImgUrl;
    }

    public PlatformLoginUser setHeaderImgUrl(String headerImgUrl) {
        this.headerImgUrl = headerImgUrl;
        return this;
    }

    public PlatformLoginUser setGender(int gender) {
        this.gender = gender;
        return this;
    }
}
