/*
 * Answer envelope whose data field holds a list of ConfigItemEntity entries.
 */
package com.belnelin.ttqw.http.result;

import com.belnelin.ttqw.entity.ConfigItemEntity;

import java.util.List;

public class ConfigResult extends BaseResult {
    public List<ConfigItemEntity> data;
}
