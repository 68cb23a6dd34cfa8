/*
 * An image source string with its width and height; the full constructor fills all three, the
 * empty one leaves null and zeros.
 */
package com.belnelin.ttqw.entity;

public class ImgEntity extends BaseEntity {
    public String imgsrc;
    public int width;
    public int height;

    public ImgEntity() {
    }

    public ImgEntity(String imgsrc, int width, int height) {
        this.imgsrc = imgsrc;
        this.width = width;
        this.height = height;
    }
}
