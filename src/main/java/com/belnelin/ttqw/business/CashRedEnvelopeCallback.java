/*
 * Single-method listener that hands one NewCashRedEnvelopeAndNewLotteyEntity to the caller.
 */
package com.belnelin.ttqw.business;

/**
 * 红包与抽奖状态的回调接口
 */
public interface CashRedEnvelopeCallback {
    void callback(NewCashRedEnvelopeAndNewLotteyEntity newUserEntity);
}
