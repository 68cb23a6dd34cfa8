package com.belnelin.ttqw.entity;

public class VersionEntity extends BaseEntity {
}
