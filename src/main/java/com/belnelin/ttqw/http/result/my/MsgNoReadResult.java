/*
 * Answer envelope whose data is a bare int count.
 */
package com.belnelin.ttqw.http.result.my;

import com.belnelin.ttqw.http.result.BaseResult;

public class MsgNoReadResult extends BaseResult {
    public int data;
}
