package com.belnelin.ttqw.entity;

public class JumpEntity extends BaseEntity {
}
