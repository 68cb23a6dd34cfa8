/*
 * Four text fields: title, content, desc and desc2.
 */
package com.belnelin.ttqw.entity.sign;

import com.belnelin.ttqw.entity.BaseEntity;

public class SignOneEntity extends BaseEntity {
    public String title;
    public String content;
    public String desc;
    public String desc2;
}
