package com.belnelin.ttqw.entity;

public class ConfigItemEntity extends BaseEntity {
}
