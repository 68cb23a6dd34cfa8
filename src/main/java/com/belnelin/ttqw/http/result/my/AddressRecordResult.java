/*
 * Answer envelope whose data field holds a list of AddressEntity records.
 */
package com.belnelin.ttqw.http.result.my;

import com.belnelin.ttqw.entity.my.AddressEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class AddressRecordResult extends BaseResult {
    public List<AddressEntity> data;
}
