/*
 * One board cell: the reward found at a given position.
 */
package com.belnelin.ttqw.cpl.bean;

import com.belnelin.ttqw.entity.BaseEntity;

public class CplGameShaiziEntity extends BaseEntity {
    public float reward;
    public int position;

}
