/*
 * Data holder with one string field, contactQQ_new, and nothing else.
 */
package com.belnelin.ttqw.entity;

public class KefuEntity extends BaseEntity {
    public String contactQQ_new;
}
