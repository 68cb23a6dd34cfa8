/*
 * Two-way result callback whose failure side carries an ErrMsg.
 */
package com.dalnonor.base.core;

import com.dalnonor.base.opensdk.ErrMsg;

public interface Callback<T> {
    void onSuccess(T data);

    void onFail(ErrMsg errMsg);
}
