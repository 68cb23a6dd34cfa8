/*
 * Parameters are collected as a name-to-values-array map in insertion order, serialized to JSON,
 * RSA-encrypted and Base64-encoded. The key text is built once when the class loads, and the
 * system property overrides it on each call when set. On an encryption error the original
 * parameters are left as they were.
 */
package com.dalnonor.game.sdk;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.HttpParams;
import com.dalnonor.game.utils.SdkUtils;

import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Replaces all URL params of a request with one encrypted param named "p", with the game
 * platform's public key (Base64 X.509), or the one the setting ttqw.gamePublicKey names.
 */
public class ParamEncryptor {

    /**
     * Built in the static block from a JSON byte array. A failure there aborts class loading with
     * a RuntimeException.
     */
    private static final String encryptKey;

    static {
        try {
            encryptKey = new String(JsonUtil.fromJson("[77,73,71,102,77,65,48,71,67,83,113,71,83,73,98,51,68,81,69,66,65,81,85,65,65,52,71,78,65,68,67,66,105,81,75,66,103,81,67,111,84,113,110,104,70,54,57,74,66,90,116,55,89,101,57,99,104,89,101,83,85,122,87,119,101,74,86,118,101,90,110,100,99,114,88,76,51,98,112,97,72,100,84,53,111,122,80,47,80,75,97,65,106,79,78,117,86,65,99,68,107,90,70,110,108,102,49,43,110,120,78,86,97,109,48,79,88,66,84,109,70,108,98,74,99,53,43,108,75,51,81,75,52,77,119,55,48,114,88,114,122,74,114,79,48,109,47,49,81,103,81,86,53,89,71,57,68,76,49,68,88,84,50,77,43,115,68,100,118,81,121,113,74,83,97,107,54,90,121,119,117,81,101,103,87,109,57,79,72,110,79,98,65,54,49,99,51,118,52,97,69,87,99,99,87,77,80,56,99,81,73,68,65,81,65,66]", byte[].class), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("系统错误(30)");
        }
    }

    /**
     * 加密请求参数
     *
     * @param params 加密前的参数
     */
    public static <T> void encryptParams(HttpParams params) {
        SdkUtils.isDebug();
        LinkedHashMap<String, List<String>> paramsUrlParamsMap = params.urlParamsMap;
        // Null or empty params are returned unchanged, so no "p" is added.
        if (paramsUrlParamsMap == null || paramsUrlParamsMap.isEmpty()) return;
        //加密处理
        LinkedHashMap<String, String[]> map = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            // Each value list becomes an array, so a single value still serializes as a
            // one-element array; for example, a=1 gives {"a":["1"]}.
            map.put(entry.getKey(), entry.getValue().toArray(new String[0]));
        }
        String str = JsonUtil.toJson(map);
        String encryptData;
        try {
            // The property is read on every call, so setting it at runtime affects later requests.
            encryptData = CryptoUtil.encodeBase64(CryptoUtil.encryptRsa(str, System.getProperty("ttqw.gamePublicKey", encryptKey)));
        } catch (Exception e) {
            Log.w("321game-sdk", "加密出错！", e);
            ToastUtils.showShort("数据加密出错！");
            return;
        }
        // Parameters are cleared only after encryption has succeeded.
        params.urlParamsMap.clear();
        params.put("p", encryptData);
    }
}
