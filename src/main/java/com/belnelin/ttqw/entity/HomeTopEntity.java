/*
 * Holds a single content string plus the inherited list-row fields.
 */
package com.belnelin.ttqw.entity;

public class HomeTopEntity extends BaseEntity {
    public String content;
}
