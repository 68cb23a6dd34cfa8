package com.belnelin.ttqw.http.result;

public class VersionResult extends BaseResult {
}
