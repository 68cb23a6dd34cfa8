package com.belnelin.ttqw.entity;

public class MainDeskEntity extends BaseEntity {
}
