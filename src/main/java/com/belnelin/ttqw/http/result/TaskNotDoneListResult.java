package com.belnelin.ttqw.http.result;

public class TaskNotDoneListResult extends BaseResult {
}
