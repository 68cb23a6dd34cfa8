/*
 * One detail: step detail id, requrieType, fileId, demo and content, plus local image path and url
 * strings.
 */
package com.belnelin.ttqw.entity.task;

import com.belnelin.ttqw.entity.BaseEntity;

public class ReqShenheItemEntity extends BaseEntity {
    public int stepDetailId;
    public int requrieType;
    public int fileId;
    public String demo;
    public String local_img_path;
    public String local_img_url;
    public String content;
}
