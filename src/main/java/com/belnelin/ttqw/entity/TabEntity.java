package com.belnelin.ttqw.entity;

public class TabEntity extends BaseEntity {
}
