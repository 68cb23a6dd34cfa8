/*
 * Result type whose data field carries one KefuEntity.
 */
package com.belnelin.ttqw.http.result;

import com.belnelin.ttqw.entity.KefuEntity;

public class KeFuUrlResult extends BaseResult {
    public KefuEntity data;
}
