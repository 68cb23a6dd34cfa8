/*
 * Holds the result of a lottery click, a message and an integer cash progress. It is exposed only
 * through plain setters and getters with no checks.
 */
package com.belnelin.ttqw.newlottery.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class NewLotteryResultEntity extends BaseEntity
{
  private String message;
  private int cashProcess;// 提现进度

  public void setMessage(String message)
  {
    this.message = message;
  }

  public void setCashProcess(int cashProcess)
  {
    this.cashProcess = cashProcess;
  }

  public String getMessage()
  {
    return message;
  }

  public int getCashProcess()
  {
    return cashProcess;
  }
}
