package com.belnelin.ttqw.http.result;

public class HomeBannerResult extends BaseResult {
}
