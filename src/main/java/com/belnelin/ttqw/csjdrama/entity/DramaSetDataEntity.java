/*
 * Plain holder for one cell of the episode picker: cover, lock flag and episode number.
 */
package com.belnelin.ttqw.csjdrama.entity;

import com.belnelin.ttqw.entity.BaseEntity;

// 穿山甲短剧-选择集数弹窗-列表实体类
public class DramaSetDataEntity extends BaseEntity {

    public String coverImage;
    public boolean isLock;
    public int num;

}
