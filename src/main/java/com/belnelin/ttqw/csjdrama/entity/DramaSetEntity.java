/*
 * Plain holder for one episode range in the picker, with start, end and a selected flag.
 */
package com.belnelin.ttqw.csjdrama.entity;

import com.belnelin.ttqw.entity.BaseEntity;

// 穿山甲短剧-选择集数弹窗-实体类
public class DramaSetEntity extends BaseEntity {

    public int startSet;
    public int endSet;
    public boolean isSelect;

}
