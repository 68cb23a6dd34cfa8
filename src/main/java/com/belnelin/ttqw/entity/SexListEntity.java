/*
 * Two option lists, age and job, each made of SexEntity items.
 */
package com.belnelin.ttqw.entity;

import java.util.List;

public class SexListEntity extends BaseEntity {
    public List<SexEntity> age;
    public List<SexEntity> job;
}
