package com.belnelin.ttqw.entity;

public class AdVideoEntity extends BaseEntity {
}
