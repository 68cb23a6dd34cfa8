package com.belnelin.ttqw.http.result.sign;

import com.belnelin.ttqw.http.result.BaseResult;

public class TaskTuiListResult extends BaseResult {
}
