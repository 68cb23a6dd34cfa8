/*
 * Bean for the partner's answer to a download request: status and message, download type, app
 * address and package name, read through getters and setters.
 */
package com.belnelin.ttqw.xianwan.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class XianwanDownUrlResult extends BaseEntity {
    private int status;
    private String msg;
    private String downType;
    /**
     * Field names are the JSON keys; Gson, used by the request-package callback, reads private
     * fields by their exact names.
     */
    private String APPUrl;
    private String packageName;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getDownType() {
        return downType;
    }

    public void setDownType(String downType) {
        this.downType = downType;
    }

    public String getAPPUrl() {
        return APPUrl;
    }

    public void setAPPUrl(String APPUrl) {
        this.APPUrl = APPUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
