/*
 * Holds one public text field, tips, on top of what BaseEntity provides.
 */
package com.belnelin.ttqw.welfare.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class AdFullToastEntity extends BaseEntity {
    public String tips;//正文
}
