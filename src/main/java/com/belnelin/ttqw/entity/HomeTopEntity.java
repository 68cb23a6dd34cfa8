package com.belnelin.ttqw.entity;

public class HomeTopEntity extends BaseEntity {
}
