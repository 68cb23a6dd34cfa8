/*
 * A coded option with its description and an isSelect flag.
 */
package com.belnelin.ttqw.entity;

public class SexEntity extends BaseEntity {
    public int code;
    public String desc;
    public boolean isSelect;
}
