/*
 * Builds a normal-type request for the lottery/getLotteryRewardList action with no added
 * parameters, and logs the action and full URL with its query string.
 */
package com.belnelin.ttqw.newlottery.request;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class NewLotteryNineRequest extends AnRequestBase
{
  private static final long serialVersionUID = 1L;

  public NewLotteryNineRequest()
  {
    super(AnRequestBase.TYPE_NORMAL, 0, "lottery/getLotteryRewardList", "");
    LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
  }
}
