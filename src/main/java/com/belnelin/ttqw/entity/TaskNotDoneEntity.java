package com.belnelin.ttqw.entity;

public class TaskNotDoneEntity extends BaseEntity {
}
