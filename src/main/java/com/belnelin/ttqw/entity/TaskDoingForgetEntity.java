/*
 * Data holder for a reason choice: status, reasonId, reasonMsg and an isSelect flag.
 */
package com.belnelin.ttqw.entity;

public class TaskDoingForgetEntity extends BaseEntity {
    public int status;
    public int reasonId;
    public String reasonMsg;
    public boolean isSelect;
}
