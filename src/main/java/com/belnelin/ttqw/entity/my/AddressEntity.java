/*
 * A saved address: id, status, and the consignee's name, phone and address strings.
 */
package com.belnelin.ttqw.entity.my;

import com.belnelin.ttqw.entity.BaseEntity;

public class AddressEntity extends BaseEntity {
    public int id;
    public int status;
    public String consigneeName;
    public String consigneePhone;
    public String consigneeAddress;
}
