/*
 * Builds a normal-type request for the lottery/getUserLotteryTaskList action with no added
 * parameters, and logs the action and full URL with its query.
 */
package com.belnelin.ttqw.newlottery.request;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class NewLotteryTaskRequest extends AnRequestBase
{
  private static final long serialVersionUID = 1L;

  public NewLotteryTaskRequest()
  {
    super(AnRequestBase.TYPE_NORMAL, 0, "lottery/getUserLotteryTaskList", "");
    LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
  }
}
