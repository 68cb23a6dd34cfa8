/*
 * Answer envelope with a HongbaoEntity list in data plus a separate top-level int count.
 */
package com.belnelin.ttqw.http.result.account;

import com.belnelin.ttqw.entity.fina.HongbaoEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class HongbaoListResult extends BaseResult {
    public int count;
    public List<HongbaoEntity> data;
}
