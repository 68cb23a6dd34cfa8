/*
 * Holds one lottery task's counters and state: lotteries done and in total,
 * alreadyuseExperienceNum, useExperienceNum, videoNum, price, type and status. Each field has a
 * plain setter and getter. Nothing ties alreadyLotteryCount to totalLotteryCount, so callers
 * comparing them must cope with either being zero or with the done count exceeding the total.
 */
package com.belnelin.ttqw.newlottery.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class NewLotteryTaskEntity extends BaseEntity
{
  private int alreadyuseExperienceNum;
  private int alreadyLotteryCount;//已抽奖次数
  /**
   * A float, so decimal prices are held only approximately. Format the value before displaying it.
   */
  private float price;
  private int totalLotteryCount;//总抽奖次数
  private int lotterySort;//抽奖类型
  private int videoNum;
  private int useExperienceNum;
  private int status;//抽奖状态

  public void setAlreadyuseExperienceNum(int alreadyuseExperienceNum)
  {
    this.alreadyuseExperienceNum = alreadyuseExperienceNum;
  }

  public void setAlreadyLotteryCount(int alreadyLotteryCount)
  {
    this.alreadyLotteryCount = alreadyLotteryCount;
  }

  public void setPrice(float price)
  {
    this.price = price;
  }

  public void setTotalLotteryCount(int totalLotteryCount)
  {
    this.totalLotteryCount = totalLotteryCount;
  }

  public void setLotterySort(int lotterySort)
  {
    this.lotterySort = lotterySort;
  }

  public void setVideoNum(int videoNum)
  {
    this.videoNum = videoNum;
  }

  public void setUseExperienceNum(int useExperienceNum)
  {
    this.useExperienceNum = useExperienceNum;
  }

  public void setStatus(int status)
  {
    this.status = status;
  }

  public int getAlreadyuseExperienceNum()
  {
    return alreadyuseExperienceNum;
  }

  public int getAlreadyLotteryCount()
  {
    return alreadyLotteryCount;
  }

  public float getPrice()
  {
    return price;
  }

  public int getTotalLotteryCount()
  {
    return totalLotteryCount;
  }

  public int getLotterySort()
  {
    return lotterySort;
  }

  public int getVideoNum()
  {
    return videoNum;
  }

  public int getUseExperienceNum()
  {
    return useExperienceNum;
  }

  public int getStatus()
  {
    return status;
  }
}
