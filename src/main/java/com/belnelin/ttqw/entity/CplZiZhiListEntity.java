/*
 * Data holder for one name and value row with an int sort field.
 */
package com.belnelin.ttqw.entity;

public class CplZiZhiListEntity extends BaseEntity {
    public String name;
    public String value;
    public int sort;
}
