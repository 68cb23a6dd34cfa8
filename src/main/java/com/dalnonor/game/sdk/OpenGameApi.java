/*
 * Each public method calls one RankingRepository method with an anonymous callback that forwards
 * the results to a simpler public callback interface, renaming methods and, in one case,
 * reordering arguments. OpenGameApi itself declares no fields; results arrive only when the
 * repository invokes the callback it was given.
 */
package com.dalnonor.game.sdk;

import com.dalnonor.base.opensdk.ErrMsg;

import java.util.List;

/**
 * The calls a web game makes during play, in the shape WebGameBridge uses, each carried out by
 * RankingRepository.
 */
public class OpenGameApi extends RankingRepository {

    /**
     * The score record id fetched for the game is handed back as OpenCallback's openGameId.
     */
    public void openGame(long gameId, final OpenCallback callback) {
        fetchScoreRecordId(gameId, new ScoreRecordCallback() {
            @Override
            public void onRecordId(long scoreRecordId) {
                callback.onSuccess(scoreRecordId);
            }

            @Override
            public void onError(ErrMsg errMsg) {
                callback.onFail(errMsg);
            }
        });
    }

    /**
     * The repository's three outcomes stay distinct: onFailure maps to onFail and onError to
     * onError, so a caller has to handle both failure kinds.
     */
    public void submitScore(long gameId, long score, long openGameId, RankingSubmission submission, final SubmitCallback callback) {
        submitRanking(gameId, score, openGameId, submission, new RankingSubmitCallback() {
            @Override
            public void onFailure(ErrMsg errMsg) {
                callback.onFail(errMsg);
            }

            @Override
            public void onSuccess(RankingResult result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(ErrMsg err) {
                callback.onError(err);
            }
        });
    }

    /**
     * Forwards the loaded list as is; RankListCallback offers no error method, so PlayersCallback
     * never receives one.
     */
    public void fetchRankings(long gameId, final PlayersCallback callback) {
        fetchRankList(gameId, new RankListCallback() {
            @Override
            public void onRankListLoaded(List<RankingItem> dataList) {
                callback.onResult(dataList);
            }
        });
    }

    /**
     * The success flag, error and PlayTimeRewardInfo2 are passed through in a single call,
     * whatever the outcome.
     */
    public void fetchPlayRecord(long gameId, final PlayRecordCallback callback) {
        fetchPlayTimeRewardInfo(gameId, new RankDetailCallback() {
            @Override
            public void onPlayTimeRewardLoaded(boolean isSuccess, ErrMsg errMsg, PlayTimeRewardInfo2 info) {
                callback.onResult(isSuccess, errMsg, info);
            }
        });
    }

    public void fetchUserGameData(long openGameId, final UserDataCallback callback) {
        fetchGameInfo(openGameId, new GameInfoCallback() {
            @Override
            public void onSuccess(UserGameData gameData) {
                callback.onSuccess(gameData);
            }

            @Override
            public void onError(ErrMsg errMsg) {
                callback.onFail(errMsg);
            }
        });
    }

    /**
     * The SuccessCallback handed over has only onSuccess, so onComplete is called on success
     * alone.
     */
    public void updateUserGameData(long openGameId, String json, final VoidCallback callback) {
        saveUserGameData(openGameId, json, new SuccessCallback() {
            @Override
            public void onSuccess() {
                callback.onComplete();
            }
        });
    }

    public void fetchRankData(long gameId, final RankCallback callback) {
        fetchHighScore(gameId, new HighScoreCallback() {
            @Override
            public void onHighScoreLoaded(long score, long rank) {
                // The repository reports score then rank, but RankCallback takes rank then score,
                // so the arguments are swapped: a score of 1200 at rank 5 arrives as onResult(5,
                // 1200).
                callback.onResult(rank, score);
            }
        });
    }

    public interface OpenCallback {
        void onSuccess(long openGameId);

        void onFail(ErrMsg errMsg);
    }

    public interface SubmitCallback {
        void onSuccess(RankingResult result);

        void onFail(ErrMsg err);

        void onError(ErrMsg err);
    }

    public interface PlayersCallback {
        void onResult(List<RankingItem> items);
    }

    public interface PlayRecordCallback {
        void onResult(boolean success, ErrMsg err, PlayTimeRewardInfo2 result);
    }

    public interface UserDataCallback {
        void onSuccess(UserGameData data);

        void onFail(ErrMsg errMsg);
    }

    public interface VoidCallback {
        void onComplete();
    }

    public interface RankCallback {
        void onResult(long todayRank, long bestScore);
    }
}
