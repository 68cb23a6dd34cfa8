package com.belnelin.ttqw.entity;

public class SexEntity extends BaseEntity {
}
