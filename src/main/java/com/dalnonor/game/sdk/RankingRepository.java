/*
 * Wraps the ranking and user game data calls to GameApi, turning each reply into calls on a
 * callback passed with that request. Each reply is checked in layers: first the call's success
 * flag and a non-null response, then the response's own success flag, then its data. Where the
 * error message is refreshed from the response differs per method. So does what is reported when a
 * check fails: some methods call an error method, fetchHighScore falls back to fixed values, and
 * others report nothing.
 */
package com.dalnonor.game.sdk;

import android.util.Log;

import com.dalnonor.base.opensdk.ErrMsg;

import java.util.List;

public class RankingRepository {
    public void submitRanking(long gameId, long score, long scoreRecordId, RankingSubmission submission, final RankingSubmitCallback callback) {
        GameApi.submitRanking(gameId, score, scoreRecordId, submission, new ApiCallback<ApiResult2<RankingResult>>() {
            @Override
            public void onResult(final boolean isSuccess, final ErrMsg errMsg, final ApiResult2<RankingResult> response) {
                if (isSuccess && response != null) {
                    errMsg.updateByResponse(response);
                    if (response.isSuccess()) {
                        RankingResult result = response.getData();
                        if (result != null) {
                            callback.onSuccess(result);
                            return;
                        }
                    } else if (!response.isError()) {
                        callback.onFailure(errMsg);
                        return;
                    }
                }
                // This is also reached when the call failed or the response was null, so errMsg
                // may not have been refreshed from a response. The message is logged after the
                // callback runs.
                callback.onError(errMsg);
                com.blankj.utilcode.util.LogUtils.i("submitRanking", "result-" + errMsg.toJsonString());
            }
        });
    }

    public void fetchPlayTimeRewardInfo(long gameId, final RankDetailCallback callback) {
        GameApi.fetchPlayTimeRewardInfo(gameId, new ApiCallback<ApiResult2<PlayTimeRewardInfo2>>() {
            @Override
            public void onResult(final boolean isSuccess, ErrMsg errMsg, final ApiResult2<PlayTimeRewardInfo2> response) {
                if (isSuccess && response != null) {
                    errMsg.updateByResponse(response);
                    // Only a success response with data reaches the callback; for a failed call, a
                    // null response, a non-success response or absent data, no callback runs at
                    // all.
                    if (response.isSuccess() && response.getData() != null) {
                        callback.onPlayTimeRewardLoaded(isSuccess, errMsg, response.getData());
                    }
                }
            }
        });
    }

    public void saveUserGameData(long gameId, String data, final SuccessCallback successCallback) {
        GameApi.saveUserGameData(gameId, data, new ApiCallback<ApiResult2<Void>>() {
            @Override
            public void onResult(final boolean isSuccess, ErrMsg errMsg, final ApiResult2<Void> response) {
                if (isSuccess && response != null) {
                    // On success the error message is left untouched. A non-success response
                    // refreshes it but reports nothing, and a failed call likewise calls no
                    // method.
                    if (response.isSuccess()) {
                        successCallback.onSuccess();
                        return;
                    }
                    errMsg.updateByResponse(response);
                }
            }
        });
    }

    public void fetchGameInfo(long gameId, final GameInfoCallback callback) {
        GameApi.fetchUserGameData(gameId, new ApiCallback<ApiResult2<UserGameData>>() {
            @Override
            public void onResult(final boolean isSuccess, final ErrMsg errMsg, final ApiResult2<UserGameData> response) {
                if (isSuccess && response != null) {
                    // Here the error message is refreshed only on a non-success response. A
                    // success without data, a failed call or a null response reach onError with
                    // the message as the call delivered it.
                    if (response.isSuccess()) {
                        UserGameData gameData = response.getData();
                        if (gameData != null) {
                            callback.onSuccess(gameData);
                            return;
                        }
                    } else {
                        errMsg.updateByResponse(response);
                    }
                }
                callback.onError(errMsg);
            }
        });
    }

    public void fetchScoreRecordId(final long gameId, final ScoreRecordCallback callback) {
        // The record id is read from the reply to submitUserAction, and the same branches as in
        // fetchGameInfo decide between onRecordId and onError.
        GameApi.submitUserAction(gameId, new ApiCallback<ApiResult2<UserActionResult>>() {

            @Override
            public void onResult(final boolean isSuccess, final ErrMsg errMsg, final ApiResult2<UserActionResult> response) {
                if (isSuccess && response != null) { // 得到响应结果
                    if (response.isSuccess()) {
                        UserActionResult result = response.getData();
                        if (result != null) {
                            callback.onRecordId(result.getScoreRecordId());
                            return;
                        }
                    } else {
                        errMsg.updateByResponse(response);
                    }
                }
                callback.onError(errMsg);
            }
        });
    }

    /**
     * 请求排名列表
     */
    public void fetchRankList(final long gameId, final RankListCallback rankCallback) {
        GameApi.fetchRanking(gameId, new ApiCallback<ListResult<RankingItem>>() {
            @Override
            public void onResult(final boolean isSuccess, final ErrMsg errMsg, final ListResult<RankingItem> response) {
                if (isSuccess) {
                    if (response != null) {
                        errMsg.updateByResponse(response);
                        if (response.isSuccess()) { // 得到响应结果
                            List<RankingItem> dataList = response.getData();
                            // A null callback is tolerated: the list is then dropped and the
                            // warning below is logged instead.
                            if (dataList != null && rankCallback != null) {
                                rankCallback.onRankListLoaded(dataList);
                                return;
                            }
                        }
                    }
                    // The warning is logged only when the call succeeded; a failed call returns
                    // with neither a log nor a callback.
                    Log.w("321game-sdk", errMsg.toJsonString());
                }
            }
        });
    }

    public interface RankingSubmitCallback {
        void onFailure(ErrMsg errMsg);

        void onSuccess(RankingResult result);

        void onError(ErrMsg err);
    }

    public interface RankDetailCallback {
        void onPlayTimeRewardLoaded(boolean isSuccess, ErrMsg errMsg, PlayTimeRewardInfo2 info);
    }

    public interface RankListCallback {
        void onRankListLoaded(List<RankingItem> dataList);
    }

    public interface HighScoreCallback {
        void onHighScoreLoaded(long score, long rank);
    }

    public interface ScoreRecordCallback {
        void onRecordId(long scoreRecordId);

        void onError(ErrMsg errMsg);
    }

    public interface GameInfoCallback {
        void onSuccess(UserGameData gameData);

        void onError(ErrMsg errMsg);
    }

    public interface SuccessCallback {
        void onSuccess();
    }

    /**
     * Each reply goes to the callback passed with its own call.
     */
    public void fetchHighScore(long gameId, final HighScoreCallback highScoreCallback) {
        GameApi.fetchUserScoreRank(gameId, new ApiCallback<ApiResult2<ScoreRankItem>>() {
            @Override
            public void onResult(final boolean isSuccess, final ErrMsg errMsg, final ApiResult2<ScoreRankItem> response) {
                if (isSuccess && response != null) { // 得到响应结果
                    errMsg.updateByResponse(response);
                    if (response.isSuccess()) {
                        ScoreRankItem rankItem = response.getData();
                        if (rankItem != null && highScoreCallback != null) {
                            highScoreCallback.onHighScoreLoaded(rankItem.getHighScore(), rankItem.getHighRank());
                            return;
                        }
                    }
                }
                // When the score can't be read, the callback still receives 0 as the score and
                // 9999 as the rank. A caller that passed a callback therefore always gets exactly
                // one call.
                if (highScoreCallback != null) {
                    highScoreCallback.onHighScoreLoaded(0L, 9999L);
                }
            }
        });
    }
}
