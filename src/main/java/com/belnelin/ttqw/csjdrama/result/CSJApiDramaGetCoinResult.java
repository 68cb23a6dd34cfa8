/*
 * BaseResult subclass adding one public instance field, data, typed DramaGetCoinEntity and null
 * until something assigns it.
 */
package com.belnelin.ttqw.csjdrama.result;

import com.belnelin.ttqw.csjdrama.entity.DramaGetCoinEntity;
import com.belnelin.ttqw.http.result.BaseResult;

public class CSJApiDramaGetCoinResult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public DramaGetCoinEntity data;
}
