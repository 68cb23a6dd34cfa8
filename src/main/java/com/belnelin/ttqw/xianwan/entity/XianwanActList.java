/*
 * Wrapper holding a status code, a message and a list of ActBean navigation entries.
 */
package com.belnelin.ttqw.xianwan.entity;

import com.belnelin.ttqw.entity.BaseEntity;

import java.util.List;

public class XianwanActList extends BaseEntity {
    public String msg;
    public int status;  //接口状态码
    public List<ActBean> navigation;     //导航栏信息
}
