/*
 * Loads and shows one rewarded video ad through the com.qq.e reward video SDK, shared app-wide as
 * a lazily created singleton. loadAd builds a new RewardVideoAD whose listener sets the adLoaded
 * and videoCached flags. showAd plays the ad only when both flags are set, the ad has not been
 * shown and it is not about to expire, then clears the flags so the next show needs a fresh load.
 * onReward marks the reward and notifies NewLotteryManager. onADClose passes that reward on to the
 * registered AdCallback. Paths in showAd that cannot play also call onVideoFinished, so the
 * lottery flow hears back either way.
 */
package com.belnelin.ttqw.newlottery.ad;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.ToastUtil;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.manager.ErrorReportManager;
import com.belnelin.ttqw.newlottery.manager.NewLotteryManager;

import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class RewardVideoAdManager
{
  private final String logTag = "NewLottery===";
  private RewardVideoAD rewardVideoAD;// 广点通-激励视频条目管理
  private boolean adLoaded;// 广点通-激励视频加载成功
  private boolean videoCached;// 广点通-激励视频缓存成功
  private boolean rewarded;// 广点通-激励视频达到奖励标准
  private AdCallback callback;// 广点通-激励视频回调

  public interface AdCallback
  {
    void ylhNewLotteryCallBack(String tag, boolean isSuccess, Object result);
  }

  private static RewardVideoAdManager instance;

  private RewardVideoAdManager()
  {
  }

  /**
   * The outer null check skips locking once the instance exists. The inner check under the lock
   * stops two threads that both saw null from creating two instances.
   */
  public static RewardVideoAdManager getInstance()
  {
    if (instance == null)
    {
      synchronized (RewardVideoAdManager.class)
      {
        if (instance == null)
          instance = new RewardVideoAdManager();
      }
    }
    return instance;
  }

  public void loadAd(Activity activity)
  {
    // Each call replaces any earlier ad object. showAd later reads the flags that this listener
    // sets.
    rewardVideoAD = new RewardVideoAD(activity, "YOUR_AD_POS_ID", new RewardVideoADListener()
    {
      @Override
      public void onADLoad()
      {
        // expireTimestamp is on the elapsedRealtime clock, so it is shifted into wall-clock time.
        // For example, with elapsed 100000 and expire 1900000, the message shows now plus 1800000
        // ms, which is 30 minutes ahead.
        long expireTimestamp = rewardVideoAD.getExpireTimestamp();
        String msg = "load ad success ! expireTime = " + (new Date(System.currentTimeMillis() +
                expireTimestamp - SystemClock.elapsedRealtime()));
        LogUtil.log("优量汇视频加载成功", logTag + "onADLoad---" + msg);
        adLoaded = true;
      }

      @Override
      public void onVideoCached()
      {
        LogUtil.log("优量汇视频素材缓存成功", logTag + "onVideoCached");
        videoCached = true;
      }

      @Override
      public void onADShow()
      {
        LogUtil.log("优量汇广告展示", logTag + "onADShow");
      }

      @Override
      public void onADExpose()
      {
        LogUtil.log("优量汇广告曝光", logTag + "onADExpose");
      }

      @Override
      public void onReward(Map<String, Object> map)
      {
        LogUtil.log("优量汇触发激励", logTag + "onReward");
        // onADClose reads this flag to decide whether to notify the callback.
        rewarded = true;
        NewLotteryManager.getInstance().onVideoFinished();
        ToastUtil.show(YdApplication.getInstance(), "若感兴趣，可下载试玩哦～");
      }

      @Override
      public void onADClick()
      {
        LogUtil.log("优量汇触发激励", logTag + "onADClick");
      }

      @Override
      public void onVideoComplete()
      {
        LogUtil.log("优量汇视频播放完毕", "onVideoComplete");
      }

      @Override
      public void onADClose()
      {
        LogUtil.log("优量汇视频广告被关闭", logTag + "onADClose");
        // A close before the reward was reached notifies nobody. Clearing the flag first stops a
        // later close from reporting the same reward again.
        if (rewarded == true)
        {
          rewarded = false;
          if (callback != null)
            callback.ylhNewLotteryCallBack("优量汇新人抽奖", false, null);
        }
      }

      @Override
      public void onError(AdError error)
      {
        String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                error.getErrorCode(), error.getErrorMsg());
        LogUtil.log("优量汇广告流程出错", logTag + "onError----" + msg);
        ErrorReportManager.reportError(YdApplication.getInstance(), "YOUR_AD_POS_ID===" + msg);
      }
    }, true);
    rewardVideoAD.loadAD();
  }

  public void showAd(Activity activity)
  {
    // If the activity is finishing, nothing is shown and onVideoFinished is not called.
    if (activity.isFinishing() == false)
    {
      // Any unmet condition counts as a load failure. The user is told, and the lottery is told
      // the video ended even though none played.
      if (adLoaded == false || videoCached == false || rewardVideoAD == null || rewardVideoAD.hasShown() == true)
      {
        ToastUtil.show(activity, "视频加载失败，可稍后再试或联系客服处理～");
        NewLotteryManager.getInstance().onVideoFinished();
        return;
      }
      // The ad must have at least 1000 ms left. With expire 500000 and elapsed 499500, 499500 <
      // 499000 is false, so the else branch runs.
      long expireTimestamp = rewardVideoAD.getExpireTimestamp();
      // 如果广告没有过期且广告未展示过则调用该方法
      if (SystemClock.elapsedRealtime() < expireTimestamp - 1000)
      {
        ToastUtil.show(YdApplication.getInstance(), "观看完整视频，即可领取奖励～");
        rewardVideoAD.showAD();
        // Clearing both flags means a second showAd without a new loadAd falls into the failure
        // branch.
        adLoaded = false;
        videoCached = false;
      }
      else
      {
        ToastUtil.show(activity, "视频加载失败，可稍后再试或联系客服处理～");
        NewLotteryManager.getInstance().onVideoFinished();
      }
    }
  }

  /**
   * Replaces any earlier callback. Passing null turns off the close notification.
   */
  public void setCallback(AdCallback callback)
  {
    this.callback = callback;
  }
}
