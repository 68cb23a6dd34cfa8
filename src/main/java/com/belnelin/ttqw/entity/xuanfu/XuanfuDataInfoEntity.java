/*
 * Floating helper data: FloatWindow shows the title in the bubble and, when unfolded, the titles
 * from the list.
 */
package com.belnelin.ttqw.entity.xuanfu;

import com.belnelin.ttqw.entity.BaseEntity;

import java.util.List;

public class XuanfuDataInfoEntity extends BaseEntity {
    public String title;
    public String imgUrl;
    public List<SuspensionEntity> list;
}
