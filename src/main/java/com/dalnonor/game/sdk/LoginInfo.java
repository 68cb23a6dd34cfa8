/*
 * Serializable login request built through chained setters: platform, code, nickname, avatar and
 * gender, where gender is a String, unlike the int in PlatformLoginUser. It declares no getters.
 */
package com.dalnonor.game.sdk;

import java.io.Serializable;

public class LoginInfo implements Serializable {
    private String platform;
    private String code;
    private String nickname;
    private String avatar;
    private String gender;

    public LoginInfo setPlatform(String platform) {
        this.platform = platform;
        return this;
    }

    public LoginInfo setCode(String code) {
        this.code = code;
        return this;
    }

    public LoginInfo setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public LoginInfo setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public LoginInfo setGender(String gender) {
        this.gender = gender;
        return this;
    }
}
