/*
 * Serializable ranking row holding an id, nickname, avatar and long score. It has setters only, so
 * nothing in it reads the values back.
 */
package com.dalnonor.game.sdk;

import java.io.Serializable;

public class RankEntry implements Serializable {
    private String id;
    private String nickname;
    private String avatar;
    private long score;

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setScore(long score) {
        this.score = score;
    }
}
