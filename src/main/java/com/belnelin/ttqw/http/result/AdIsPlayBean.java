/*
 * Entity with a single boolean, doing, that reports an ad's progress state.
 */
package com.belnelin.ttqw.http.result;

import com.belnelin.ttqw.entity.BaseEntity;

public class AdIsPlayBean extends BaseEntity {
    public boolean doing;//true:进行中 false：未进行中
}
