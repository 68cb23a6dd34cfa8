package com.belnelin.ttqw.event;

/**
 * The answer of an Alipay authorization: message "支付宝授权成功" with the auth code as data on
 * success.
 */
public class AlipayAuthEvent {
    public String message;
    public String data;

    public AlipayAuthEvent(String message, String data) {
        this.message = message;
        this.data = data;
    }
}
