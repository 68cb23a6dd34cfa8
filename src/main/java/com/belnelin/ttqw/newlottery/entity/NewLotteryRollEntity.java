/*
 * Holds one lottery entry: the user's id, nickname and avatar URL, its creation time, amount,
 * lottery type, prompt text and a useExperienceNum count. Every field has a plain setter and
 * getter with no validation. Values come back exactly as set, and unset fields stay null for
 * strings and zero for numbers.
 */
package com.belnelin.ttqw.newlottery.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class NewLotteryRollEntity extends BaseEntity
{
  private String faceUrl;//用户头像
  private String createTime;//创建时间
  /**
   * Stored as a float, so a decimal amount such as 0.1 is kept as its nearest float, not an exact
   * value.
   */
  private float price;//金额
  private String nickName;//用户昵称
  private String comment;//提示信息
  private int lotterySort;//抽奖类型
  private int userId;//用户id
  private int useExperienceNum;

  public void setFaceUrl(String faceUrl)
  {
    this.faceUrl = faceUrl;
  }

  public void setCreateTime(String createTime)
  {
    this.createTime = createTime;
  }

  public void setPrice(float price)
  {
    this.price = price;
  }

  public void setNickName(String nickName)
  {
    this.nickName = nickName;
  }

  public void setComment(String comment)
  {
    this.comment = comment;
  }

  public void setLotterySort(int lotterySort)
  {
    this.lotterySort = lotterySort;
  }

  public void setUserId(int userId)
  {
    this.userId = userId;
  }

  public void setUseExperienceNum(int useExperienceNum)
  {
    this.useExperienceNum = useExperienceNum;
  }

  public String getFaceUrl()
  {
    return faceUrl;
  }

  public String getCreateTime()
  {
    return createTime;
  }

  public float getPrice()
  {
    return price;
  }

  public String getNickName()
  {
    return nickName;
  }

  public String getComment()
  {
    return comment;
  }

  public int getLotterySort()
  {
    return lotterySort;
  }

  public int getUserId()
  {
    return userId;
  }

  public int getUseExperienceNum()
  {
    return useExperienceNum;
  }
}
