/*
 * Answer envelope whose data field holds a list of MsgEntity messages.
 */
package com.belnelin.ttqw.http.result.my;

import com.belnelin.ttqw.entity.my.MsgEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class MsgResult extends BaseResult {
    public List<MsgEntity> data;
}
