package com.belnelin.ttqw.entity;

public class MainBannerEntity extends BaseEntity {
}
