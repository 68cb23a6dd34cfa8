/*
 * A scrolling line: comment text with a userFaceUrl.
 */
package com.belnelin.ttqw.entity.task;

import com.belnelin.ttqw.entity.BaseEntity;

public class NewTaskScrollEntity extends BaseEntity {
    public String comment;
    public String userFaceUrl;
}
