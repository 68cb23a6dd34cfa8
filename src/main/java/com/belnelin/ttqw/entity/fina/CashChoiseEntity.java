/*
 * A cash option with id, title, needed lingqian and a first withdraw reward. selected is private,
 * starts false, and changes only through setSelected.
 */
package com.belnelin.ttqw.entity.fina;

import com.belnelin.ttqw.entity.BaseEntity;

public class CashChoiseEntity extends BaseEntity {
    public int id;
    public String title;
    public float needLingqian;
    public float firstWithdrawReward;
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
