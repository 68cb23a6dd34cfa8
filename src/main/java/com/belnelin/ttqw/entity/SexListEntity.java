package com.belnelin.ttqw.entity;

public class SexListEntity extends BaseEntity {
}
