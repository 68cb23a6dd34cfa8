/*
 * Holds one lottery entry with an id, an image source and a price, read and written through plain
 * accessors; lists of it arrive in NewLotteryNineResult.
 */
package com.belnelin.ttqw.newlottery.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class NewLotteryNineEntity extends BaseEntity {
    private int id;
    private String imgSrc;
    private float price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
