/*
 * Result type whose data field holds a list of BronzeMedalDialogEntity items.
 */
package com.belnelin.ttqw.http.result;

import com.belnelin.ttqw.entity.BronzeMedalDialogEntity;

import java.util.List;

public class BronzeMedalListDialogResult extends BaseResult {
    public List<BronzeMedalDialogEntity> data;
}
