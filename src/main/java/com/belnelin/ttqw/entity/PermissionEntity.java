/*
 * Pairs a display name with a permission string; the constructors either set both fields or leave
 * them null.
 */
package com.belnelin.ttqw.entity;

public class PermissionEntity extends BaseEntity {
    public String name;
    public String permission;

    public PermissionEntity() {
    }

    public PermissionEntity(String name, String permission) {
        this.name = name;
        this.permission = permission;
    }
}
