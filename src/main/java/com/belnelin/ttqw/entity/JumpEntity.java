/*
 * A jump target: aim and aimType, jumpData, title and url, plus the needLogin and finishSelf
 * flags. The full constructor sets every field, and subclasses such as banners and messages
 * inherit them.
 */
package com.belnelin.ttqw.entity;

public class JumpEntity extends BaseEntity {
    public String jumpData;
    public String aim;
    public int aimType;
    public String title;
    public String url;
    public boolean needLogin;
    public boolean finishSelf;

    public JumpEntity() {
    }

    public JumpEntity(String jumpData, String aim, int aimType, String title, String url, boolean needLogin, boolean finishSelf) {
        this.jumpData = jumpData;
        this.aim = aim;
        this.aimType = aimType;
        this.title = title;
        this.url = url;
        this.needLogin = needLogin;
        this.finishSelf = finishSelf;
    }
}
