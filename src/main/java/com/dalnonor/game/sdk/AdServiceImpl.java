/*
 * Forwards a paged request for games with a given tag to GameApi and reports the outcome to the
 * AdListener held from construction. Each reply ends in exactly one onGamesLoaded call. When the
 * call succeeded, the response reports success and the page holds a list, that call carries the
 * list. Otherwise it carries false and a null list. The error message is refreshed from the
 * response before its success flag is checked.
 */
package com.dalnonor.game.sdk;

import com.dalnonor.base.opensdk.ErrMsg;

public class AdServiceImpl implements AdService {
    private AdListener listener;

    public AdServiceImpl(AdListener listener) {
        this.listener = listener;
    }

    /**
     * isRefresh is passed back unchanged to onGamesLoaded so the listener can tell which request
     * finished.
     */
    @Override
    public void requestGamesByTag(final boolean isRefresh, int gameTagId, final int pageIndex, final int pageSize) {
        // Without a listener there is nothing to report to, so no request is sent.
        if (listener == null) {
            return;
        }
        GameApi.fetchGamesByTag(isRefresh, gameTagId, pageIndex, pageSize, new ApiCallback<ApiResult2<PageData<GameBase>>>() {
            @Override
            public void onResult(final boolean isSuccess, final ErrMsg errMsg, final ApiResult2<PageData<GameBase>> response) {
                if (isSuccess && response != null) {
                    // 更新状态
                    errMsg.updateByResponse(response);
                    // 处理结果
                    if (response.isSuccess()) {
                        PageData<GameBase> data = response.getData();
                        if (data != null && data.getData() != null) {
                            if (listener != null) {
                                listener.onGamesLoaded(isRefresh, isSuccess, errMsg, data.getData());
                                return;
                            }
                        }
                    }
                }
                if (listener != null) {
                    listener.onGamesLoaded(isRefresh, false, errMsg, null);
                }
            }
        });
    }
}
