package com.belnelin.ttqw.entity;

public class PermissionEntity extends BaseEntity {
}
