package com.belnelin.ttqw.http.result;

public class ConfigResult extends BaseResult {
}
