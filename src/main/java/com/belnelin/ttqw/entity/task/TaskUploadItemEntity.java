/*
 * One upload requirement of a task step: ids, required type, a demo picture with its size, tip
 * texts, the uploaded file URL, a local path and a QR code flag.
 */
package com.belnelin.ttqw.entity.task;

import com.belnelin.ttqw.entity.BaseEntity;

public class TaskUploadItemEntity extends BaseEntity {
    public int adId;
    public int stepId;
    public int stepDetailId;
    public int requrieType;
    public int demoWidth;
    public int demoLength;
    public String demo;
    public String tips;
    public String friendlyTips;
    public String userPicFileUrl;
    public String local_img_path;
    public boolean isQRCode;

    /**
     * Lets outside code set the inherited viewType field.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
