/*
 * Answer envelope whose nested Data holds float income figures, all-time and today, and int valid
 * counts for the same two spans.
 */
package com.belnelin.ttqw.http.result.invite;

import com.belnelin.ttqw.entity.BaseEntity;
import com.belnelin.ttqw.http.result.BaseResult;

public class InviteRecomResult extends BaseResult {
    public Data data;

    public static class Data extends BaseEntity {
        public float incomeAll, incomeToday;
        public int validNumAll, validNumToday;
    }
}
