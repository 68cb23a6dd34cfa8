/*
 * One board definition: a title, start and end strings, a times count, and per-cell reward
 * entries.
 */
package com.belnelin.ttqw.cpl.bean;

import com.belnelin.ttqw.entity.BaseEntity;

import java.util.List;

public class CplGameListEntity extends BaseEntity {
   public String title;
   public String start;
   public String end;
   public int times;
   public int position;//起始位置
   public List<CplGameShaiziEntity> rewards;
}
