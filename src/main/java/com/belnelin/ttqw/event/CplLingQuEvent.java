package com.belnelin.ttqw.event;

/**
 * A CPL reward was claimed; message "日榜领取成功" for the daily ranking.
 */
public class CplLingQuEvent {
    public String message;

    public CplLingQuEvent(String message) {
        this.message = message;
    }
}
