package com.belnelin.ttqw.http.result;

public class SexResult extends BaseResult {
}
