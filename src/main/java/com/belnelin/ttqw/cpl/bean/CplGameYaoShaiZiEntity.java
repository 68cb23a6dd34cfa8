/*
 * Three values kept together: an int point, an int position and a float reward.
 */
package com.belnelin.ttqw.cpl.bean;

import com.belnelin.ttqw.entity.BaseEntity;

public class CplGameYaoShaiZiEntity extends BaseEntity {
   public int point;
   public int position;
   public float reward;
}
