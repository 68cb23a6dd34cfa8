/*
 * Holds only the needBindPhone flag, beside the inherited list-row fields.
 */
package com.belnelin.ttqw.entity;

public class BindPhoneEntity extends BaseEntity {
    public boolean needBindPhone;
}
