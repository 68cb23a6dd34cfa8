package com.belnelin.ttqw.http.result;

public class TabHomeTopResult extends BaseResult {
}
