/*
 * A cash record: title, createTime and statusName strings plus tips text.
 */
package com.belnelin.ttqw.entity.fina;

import com.belnelin.ttqw.entity.BaseEntity;

public class CashRecordEntity extends BaseEntity {
    public String cashTitle;
    public String createTime;
    public String statusName;
    public String tips;
}
