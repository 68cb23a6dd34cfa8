/*
 * Answer envelope whose nested Data, a BaseEntity, wraps the list of InviteApprenticeEntity items;
 * that entity type is imported from the activity.disciple package.
 */
package com.belnelin.ttqw.http.result.invite;

import com.belnelin.ttqw.activity.disciple.InviteApprenticeEntity;
import com.belnelin.ttqw.entity.BaseEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class InviteApprenticeResult extends BaseResult {
    public Data data;

    public static class Data extends BaseEntity {
        public List<InviteApprenticeEntity> list;
    }
}
