/*
 * BaseResult subclass adding one public instance field, data, typed DramaGetTimesEntity and null
 * until something assigns it.
 */
package com.belnelin.ttqw.csjdrama.result;

import com.belnelin.ttqw.csjdrama.entity.DramaGetTimesEntity;
import com.belnelin.ttqw.http.result.BaseResult;

public class CSJApiDramaGetTimesResult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public DramaGetTimesEntity data;
}
