/*
 * Answer envelope whose data field holds a list of SignEntity entries.
 */
package com.belnelin.ttqw.http.result.task;

import com.belnelin.ttqw.entity.task.SignEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class SignListResult extends BaseResult {
    public List<SignEntity> data;
}
