/*
 * Answer envelope whose data field holds a single UserEntity.
 */
package com.belnelin.ttqw.http.result;

import com.belnelin.ttqw.entity.my.UserEntity;

public class UserResult extends BaseResult {
    public UserEntity data;
}
