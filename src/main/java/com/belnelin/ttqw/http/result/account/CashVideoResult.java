/*
 * Answer envelope whose nested Data pairs the popVideo boolean flag with a context string.
 */
package com.belnelin.ttqw.http.result.account;

import com.belnelin.ttqw.entity.BaseEntity;
import com.belnelin.ttqw.http.result.BaseResult;

public class CashVideoResult extends BaseResult {
    public Data data;

    public static class Data extends BaseEntity {
        public boolean popVideo;
        public String context;
    }
}
