/*
 * Serializable bundle of the fields sent for a login: app id and sign from SdkConfig; device id,
 * brand, model and package name of this device; and the platform user's uid, nickname and header
 * image URL. The static factory fills every field in one chain. Each setter returns this so that
 * calls can be chained, and each getter just reads back the stored value.
 */
package com.dalnonor.game.sdk;

import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.dalnonor.game.opensdk.PlatformLoginUser;

import java.io.Serializable;

public class LoginParams implements Serializable {

    private String appId;
    private String appPkg;
    private String deviceId;
    /**
     * Copied from SdkConfig.getSign(), not computed here.
     */
    private String sign;
    private String brand;
    private String model;
    private String uid;
    private String nickname;
    /**
     * URL string passed through from PlatformLoginUser unchanged.
     */
    private String headerImgUrl;

    /**
     * Reads Build.BRAND and Build.MODEL at call time and asks DeviceIdUtil and AppUtils for the
     * device id and package name; neither argument may be null, since each is dereferenced.
     */
    public static LoginParams of(SdkConfig sdkConfig, PlatformLoginUser loginUser) {
        return new LoginParams()
                .setAppId(sdkConfig.getAppId())
                .setSign(sdkConfig.getSign())
                .setDeviceId(DeviceIdUtil.getDeviceId())
                .setBrand(Build.BRAND)
                .setModel(Build.MODEL)
                .setAppPkg(AppUtils.getAppPackageName())
                .setUid(loginUser.getUid())
                .setNickname(loginUser.getNickname())
                .setHeaderImgUrl(loginUser.getHeaderImgUrl());
    }

    public String getAppId() {
        return appId;
    }

    public LoginParams setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getAppPkg() {
        return appPkg;
    }

    public LoginParams setAppPkg(String appPkg) {
        this.appPkg = appPkg;
        return this;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public LoginParams setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public String getSign() {
        return sign;
    }

    public LoginParams setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public String getBrand() {
        return brand;
    }

    public LoginParams setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public String getModel() {
        return model;
    }

    public LoginParams setModel(String model) {
        this.model = model;
        return this;
    }

    public String getUid() {
        return uid;
    }

    public LoginParams setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public String getNickname() {
        return nickname;
    }

    public LoginParams setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getHeaderImgUrl() {
        return headerImgUrl;
    }

    public LoginParams setHeaderImgUrl(String headerImgUrl) {
        this.headerImgUrl = headerImgUrl;
        return this;
    }
}
