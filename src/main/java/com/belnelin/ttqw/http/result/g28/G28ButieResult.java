/*
 * Answer envelope whose nested plain Data holds a long coins value and a received flag.
 */
package com.belnelin.ttqw.http.result.g28;

import com.belnelin.ttqw.http.result.BaseResult;

public class G28ButieResult extends BaseResult {
    public Data data;

    public static class Data {
        public long coins;
        public boolean received;
    }
}
