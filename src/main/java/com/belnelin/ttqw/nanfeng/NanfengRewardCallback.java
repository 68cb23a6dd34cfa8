/*
 * Callback through which a reward submission hands the server's success entity back to its caller.
 */
package com.belnelin.ttqw.nanfeng;

import com.belnelin.ttqw.nanfeng.entity.SubmitNanfengRewardSuccessEntity;

public interface NanfengRewardCallback {

    /**
     * 奖励提交成功
     *
     * @param entity 成功实体
     */
    void onRewardSubmitted(SubmitNanfengRewardSuccessEntity entity);

}
