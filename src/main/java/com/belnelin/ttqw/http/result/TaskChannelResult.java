/*
 * Answer envelope whose data is a bare boolean, not an object.
 */
package com.belnelin.ttqw.http.result;

public class TaskChannelResult extends BaseResult {
    public boolean data;
}
