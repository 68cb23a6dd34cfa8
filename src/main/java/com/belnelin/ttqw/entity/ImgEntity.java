package com.belnelin.ttqw.entity;

public class ImgEntity extends BaseEntity {
}
