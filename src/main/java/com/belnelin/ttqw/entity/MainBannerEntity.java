/*
 * A JumpEntity with an id, an image source, and the image's width and height.
 */
package com.belnelin.ttqw.entity;

public class MainBannerEntity extends JumpEntity {
    public int id;
    public int width;
    public int height;
    public String imgSrc;
}
