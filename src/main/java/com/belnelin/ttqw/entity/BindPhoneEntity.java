package com.belnelin.ttqw.entity;

public class BindPhoneEntity extends BaseEntity {
}
