/*
 * Answer envelope whose data field holds a list of MainBannerEntity items.
 */
package com.belnelin.ttqw.http.result;

import com.belnelin.ttqw.entity.MainBannerEntity;

import java.util.List;

public class HomeBannerResult extends BaseResult {
    public List<MainBannerEntity> data;
}
