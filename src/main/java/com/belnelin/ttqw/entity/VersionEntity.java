/*
 * Version info; UpdateDialog treats hard equal to 1 as a forced update that cannot be closed.
 */
package com.belnelin.ttqw.entity;

public class VersionEntity extends BaseEntity {
    public int code;
    public int hard;
    public String tips;
    public String url;
}
