/*
 * Four float balances: hulubi and huludou, each with a matching _send value.
 */
package com.belnelin.ttqw.entity.fina;

import com.belnelin.ttqw.entity.BaseEntity;

public class AccountEntity extends BaseEntity {
    public float hulubi;
    public float hulubi_send;
    public float huludou;
    public float huludou_send;
}
