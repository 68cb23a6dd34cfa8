/*
 * Receives the base ad adapter's two reward callbacks, one for a finished bounty task and one for
 * a play-time task, and forwards each reward to the server. Both handlers follow the same path.
 * They log the callback object as JSON and stop unless a current user entity exists. They then
 * collect the reward fields, sign them with the first 10 characters of an MD5 over those fields
 * plus the user's appKey, and submit through NanfengBusiness with game type 1 or 2. If the server
 * returns a non-empty message, it is shown as a toast, and the other overrides supply the debug
 * flag, app id and ad slot ids to the base adapter.
 */
package com.belnelin.ttqw.nanfeng;

import android.content.pm.ApplicationInfo;

import com.google.gson.Gson;
import com.dalnonor.game.opensdk.FinishShangJinTaskResult;
import com.dalnonor.game.opensdk.PlayTimeRewardInfo;
import com.dalnonor.game.opensdk.adsdk.tt.BaseTTAdEarningGameAdapter;
import com.dalnonor.game.opensdk.adsdk.tt.params.BannerAdParam;
import com.dalnonor.game.opensdk.adsdk.tt.params.FullscreenAdParam;
import com.dalnonor.game.opensdk.adsdk.tt.params.InteractionAdParam;
import com.dalnonor.game.opensdk.adsdk.tt.params.RewardVideoAdParam;
import com.dalnonor.game.opensdk.handlers.GameHandler;
import com.dalnonor.game.opensdk.handlers.ShangJinGameHandler;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.business.NanfengBusiness;
import com.belnelin.ttqw.nanfeng.entity.SubmitNanfengRewardSuccessEntity;
import com.belnelin.ttqw.util.Md5Util;

import java.util.List;

public class NanfengAdEarningAdapter extends BaseTTAdEarningGameAdapter {

    /**
     * 完成赏金任务获得奖励的回调
     */
    @Override
    public void onFinishShangJinTask(ShangJinGameHandler gameHandler, FinishShangJinTaskResult result) {
        // The result is serialized and logged before the null check below, so a null result is
        // still logged and then ignored.
        Gson gson = new Gson();
        String resultJson = gson.toJson(result);
        LogUtil.log("nanfeng====", resultJson);
        // Nothing is submitted without a current user, because the signature needs that user's
        // userId and appKey.
        if (YdApplication.getInstance().getUserEntity() != null) {
            int userId = YdApplication.getInstance().getUserEntity().userId;
            LogUtil.log("nanfeng==userId====", "" + userId);
            String key = YdApplication.getInstance().getUserEntity().appKey;
            if (result != null) {
                //游戏ID
                long gameId = result.getGameId();
                LogUtil.log("nanfeng==gameId====", "" + gameId);
                //游戏名称
                String gameName = result.getGameName();
                LogUtil.log("nanfeng==gameName====", "" + gameName);
                //奖励品列表
                List rewardIds = result.getRewardIds();
                // Reward ids are joined with commas, so [3, 5] becomes "3,5". This same string is
                // both signed and sent, so the two always match.
                String rewardId = joinList(rewardIds, ',');
                LogUtil.log("nanfeng==rewardIds====", rewardId);
                //奖励金额
                long reward = result.getReward();
                LogUtil.log("nanfeng==reward====", reward + "");
                //玩家游戏得分
                long score = result.getScore();
                LogUtil.log("nanfeng==score====", score + "");

                // 用户Id、游戏ID、游戏名称、奖品列表、得分、奖励、密钥 连续拼接后的md5的前10位
                try {
                    // The leading "" makes the whole expression string concatenation; without it
                    // userId + gameId would be added as numbers first. For example, userId 7,
                    // gameId 12, gameName "abc", rewardId "3,5", score 30 and reward 5 hash
                    // "712abc3,5305" followed by the key.
                    String md5 = Md5Util.encrypt("" + userId + gameId + gameName + rewardId + score + reward + key);
                    String nfSign = md5.substring(0, 10);
                    LogUtil.log("nanfeng==nfSign====", nfSign + "");
                    // Game type 1 separates this submission from the play-time one, which sends 2.
                    // The callback receives the success entity and toasts its msg only when the
                    // msg is non-empty.
                    NanfengBusiness.submitReward(YdApplication.getInstance().getApplicationContext(), 1, reward, nfSign
                            , gameId, gameName, rewardId, score, new NanfengRewardCallback() {
                                @Override
                                public void onRewardSubmitted(SubmitNanfengRewardSuccessEntity entity) {
                                    //奖励提交成功
                                    if (entity != null && StringUtils.isNotEmpty(entity.msg)) {
                                        ToastUtils.show(YdApplication.getInstance().getApplicationContext(), (CharSequence) entity.msg);
                                    }
                                }
                            });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }


    /**
     * 完成游戏时长任务获得奖励的回调
     */
    @Override
    public void onPlayTimeReward(GameHandler gameHandler, PlayTimeRewardInfo rewardInfo) {
        Gson gson = new Gson();
        String rewardJson = gson.toJson(rewardInfo);
        LogUtil.log("nanfeng====", rewardJson);

        if (YdApplication.getInstance().getUserEntity() != null) {
            int userId = YdApplication.getInstance().getUserEntity().userId;
            LogUtil.log("nanfeng==userId====", "" + userId);
            String key = YdApplication.getInstance().getUserEntity().appKey;
            if (rewardInfo != null) {
                // Play-time rewards have no game id, name or score here, so 0, an empty name and 0
                // take their places in both the signature and the request.
                long gameId = 0;
                LogUtil.log("nanfeng==gameId====", gameId + "");
                String gameName = "" + "";
                LogUtil.log("nanfeng==gameName====", gameName + "");
                //奖励品列表和每件道具的个数
                String rewardItemWithCount = rewardInfo.getRewardItemWithCount();
                LogUtil.log("nanfeng==rewardIds====", rewardItemWithCount);
                //奖励金额
                long rewardCoins = rewardInfo.getRewardCoins();
                LogUtil.log("nanfeng==reward====", rewardCoins + "");
                //玩家游戏得分
                long score = 0;
                LogUtil.log("nanfeng==score====", score + "");

                // With the fixed fields, userId 7 and rewardCoins 20 hash "7" + "0" + "" + items +
                // "0" + "20" + key, in that order, so the server must rebuild it the same way.
                try {
                    // 用户Id、游戏ID、游戏名称、奖品列表和每件道具的个数、得分、奖励、密钥 连续拼接后的md5的前10位
                    String md5 = Md5Util.encrypt("" + userId + gameId + gameName + rewardItemWithCount + score + rewardCoins + key);
                    String nfSign = md5.substring(0, 10);
                    LogUtil.log("nanfeng==nfSign====", nfSign + "");
                    // Game type 2 marks a play-time reward, with rewardCoins as the amount.
                    NanfengBusiness.submitReward(YdApplication.getInstance().getApplicationContext(), 2, rewardCoins, nfSign
                            , gameId, gameName, rewardItemWithCount, score, new NanfengRewardCallback() {
                                @Override
                                public void onRewardSubmitted(SubmitNanfengRewardSuccessEntity entity) {
                                    //奖励提交成功
                                    if (entity != null && StringUtils.isNotEmpty(entity.msg)) {
                                        ToastUtils.show(YdApplication.getInstance().getApplicationContext(), (CharSequence) entity.msg);
                                    }
                                }
                            });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * True when the installed app is marked debuggable, read from the FLAG_DEBUGGABLE bit of its
     * ApplicationInfo flags.
     */
    @Override
    public boolean isDebug() {
        // 调试模式
        return (YdApplication.getInstance().getApplicationContext().getApplicationInfo().flags
                & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public String getAppId() {
        // 应用id
        return "YOUR_APP_ID";
    }

    @Override
    public RewardVideoAdParam getRewardVideoAdParam() {
        // 激励视频广告位代码id
        return new RewardVideoAdParam()
                .setCodeId("YOUR_REWARD_VIDEO_CODE_ID");
    }

    @Override
    public FullscreenAdParam getFullscreenAdParam() {
        // 全屏广告位代码id
        return new FullscreenAdParam()
                .setCodeId("YOUR_FULLSCREEN_CODE_ID");
    }

    @Override
    public InteractionAdParam getInteractionAdParam() {
        // 插屏广告位代码id
        return new InteractionAdParam()
                .setCodeId("YOUR_INTERACTION_CODE_ID");
    }

    /**
     * Ad slot code id for banner ads, passed in the same form as the other ad formats.
     */
    @Override
    public BannerAdParam getBannerAdParam() {
        return new BannerAdParam()
                .setCodeId("YOUR_BANNER_CODE_ID");
    }

    //将List拼接成字符串，去掉末尾的分隔符
    public String joinList(List list, char separator) {
        // Each element is appended in its string form followed by the separator, and the last
        // separator is cut off. For example, [3, 5] builds "3,5," and returns "3,5".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            sb.append(separator);
        }
        // An empty list leaves nothing to trim, so this returns "" instead of calling substring
        // with an end of -1, which would throw.
        if (sb.length() == 0) {
            return "";
        }
        return sb.toString().substring(0, sb.toString().length() - 1);
    }

}
