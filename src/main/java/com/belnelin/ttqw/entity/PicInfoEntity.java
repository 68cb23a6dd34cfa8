/*
 * Holds two local path strings and three date-time strings, and is made Serializable directly
 * rather than through BaseEntity.
 */
package com.belnelin.ttqw.entity;

import java.io.Serializable;

public class PicInfoEntity implements Serializable {
    public String localPath;
    public String localRealPath;
    public String dateTime;
    public String dateTimeOriginal;
    public String dateTimeDigitized;
}
