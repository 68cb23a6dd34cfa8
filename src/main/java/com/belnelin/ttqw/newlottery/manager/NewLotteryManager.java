package com.belnelin.ttqw.newlottery.manager;

/**
 * Tells the lottery screen that a reward video is over (rewarded, or failed to show), so it can
 * leave its waiting state.
 */
public class NewLotteryManager {
    private static final NewLotteryManager instance = new NewLotteryManager();
    private Runnable videoListener;

    public static NewLotteryManager getInstance() {
        return instance;
    }

    public void setVideoListener(Runnable videoListener) {
        this.videoListener = videoListener;
    }

    public void onVideoFinished() {
        if (videoListener != null) {
            videoListener.run();
        }
    }
}
