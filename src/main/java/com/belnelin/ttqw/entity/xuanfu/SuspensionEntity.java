/*
 * One step of the floating helper, which FloatWindow lists as a numbered line using its title.
 */
package com.belnelin.ttqw.entity.xuanfu;

import com.belnelin.ttqw.entity.BaseEntity;

public class SuspensionEntity extends BaseEntity {
    public String title;
    public String imgUrl;
    public int width;
    public int height;

    public SuspensionEntity() {
    }

    /**
     * Fills all four fields at once.
     */
    public SuspensionEntity(String title, String imgUrl, int width, int height) {
        this.title = title;
        this.imgUrl = imgUrl;
        this.width = width;
        this.height = height;
    }
}
