/*
 * API result whose data is a list, with setData overridden so that chained calls keep the
 * ListResult type.
 */
package com.dalnonor.game.sdk;

import java.util.List;

/**
 * 数据为列表的接口返回结果
 */
public class ListResult<T> extends ApiResult2<List<T>> {
    @Override
    public ListResult<T> setData(List<T> data) {
        this.data = data;
        return this;
    }
}
