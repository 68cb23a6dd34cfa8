/*
 * Answer envelope whose data field holds the single HongbaoEntity that was opened.
 */
package com.belnelin.ttqw.http.result.account;

import com.belnelin.ttqw.entity.fina.HongbaoEntity;
import com.belnelin.ttqw.http.result.BaseResult;

public class HongbaoOpenResult extends BaseResult {
    public HongbaoEntity data;
}
