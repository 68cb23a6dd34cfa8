/*
 * Adds no field, so callers read only success, code and msg.
 */
package com.belnelin.ttqw.http.result;

public class UserActionResult extends BaseResult {
}
