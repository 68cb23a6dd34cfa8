/*
 * A submission: adId, stepId, userId, and its list of ReqShenheItemEntity details.
 */
package com.belnelin.ttqw.entity.task;

import com.belnelin.ttqw.entity.BaseEntity;

import java.util.List;

public class ReqShenheEntity extends BaseEntity {
    public int adId;
    public int stepId;
    public int userId;
    public List<ReqShenheItemEntity> adExDetails;
}
