/*
 * One key/value pair, stored as the contentKey and contentValue strings.
 */
package com.belnelin.ttqw.entity;

public class ConfigItemEntity extends BaseEntity {
    public String contentKey;
    public String contentValue;
}
