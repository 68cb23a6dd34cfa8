/*
 * Callback that receives the CplBangSelectDataEntity the user selected.
 */
package com.belnelin.ttqw.activity.listener;

import com.belnelin.ttqw.entity.CplBangSelectDataEntity;

public interface CplBangSelectListener {
    void onSelected(CplBangSelectDataEntity entity);
}
