/*
 * Result type that adds a msg string field to the base result.
 */
package com.belnelin.ttqw.http.result;

public class TaskDoingForgetResult extends BaseResult {
    public String msg;
}
