/*
 * Answer envelope whose data field holds a list of VersionEntity entries.
 */
package com.belnelin.ttqw.http.result;

import com.belnelin.ttqw.entity.VersionEntity;

import java.util.List;

public class VersionResult extends BaseResult {
    public List<VersionEntity> data;
}
