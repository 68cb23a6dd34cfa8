/*
 * A ranking entry: user id, name, icon, num and totalNum, an isZhankai flag, and a nested list of
 * HomeZhedieEntity rows.
 */
package com.belnelin.ttqw.entity.home;

import com.belnelin.ttqw.entity.BaseEntity;

import java.util.List;

public class HomeBangEntity extends BaseEntity {
    public String userId;
    public String userName;
    public String userIcon;
    public float num;
    public float totalNum;
    public boolean isZhankai;
    public List<HomeZhedieEntity> list;
}
