package com.belnelin.ttqw.http.result;

public class HomeModuleResult extends BaseResult {
}
