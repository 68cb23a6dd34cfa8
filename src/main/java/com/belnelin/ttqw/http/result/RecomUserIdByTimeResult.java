/*
 * Answer envelope whose data is a bare int, not an object.
 */
package com.belnelin.ttqw.http.result;

public class RecomUserIdByTimeResult extends BaseResult {
    public int data;
}
