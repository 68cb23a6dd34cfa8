/*
 * Holds a turntable page address, its active-key URL and a turntable times count.
 */
package com.belnelin.ttqw.welfare.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class TuiaConfigEntity extends BaseEntity {

    public int turntable_times;
    public String turntable;// 页面地址
    public String turntableKeyUrl;// active key 的url地址

}
