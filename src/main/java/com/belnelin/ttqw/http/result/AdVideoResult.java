package com.belnelin.ttqw.http.result;

public class AdVideoResult extends BaseResult {
}
