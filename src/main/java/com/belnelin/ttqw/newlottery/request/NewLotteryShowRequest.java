/*
 * Builds a normal-type request for lottery/homeShow, adding the given int as the string parameter
 * "type", then logs the action and full URL with its query string.
 */
package com.belnelin.ttqw.newlottery.request;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class NewLotteryShowRequest extends AnRequestBase
{
  private static final long serialVersionUID = 1L;

  public NewLotteryShowRequest(int type)
  {
    super(AnRequestBase.TYPE_NORMAL, 0, "lottery/homeShow", "");
    mRequestParams.add("type",String.valueOf(type));
    LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
  }
}
