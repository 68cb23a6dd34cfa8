package com.belnelin.ttqw.http.result;

public class UserResult extends BaseResult {
}
