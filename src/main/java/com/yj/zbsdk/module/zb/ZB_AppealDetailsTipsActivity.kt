/*
 * Shows appeal tips; the add-reason button opens ZB_AddAppealReasonActivity with the user_task_id
 * extra this screen was started with.
 */
package com.yj.zbsdk.module.zb

import com.yj.zbsdk.core.presenter.AppealPresenter

import android.view.View

import androidx.appcompat.widget.AppCompatButton

import com.yj.zbsdk.R
import com.yj.zbsdk.core.base.BaseActivity
import com.yj.zbsdk.core.manager.ActivityStackManager

/**
 * 提示
 */
class ZB_AppealDetailsTipsActivity : BaseActivity() {

    val user_task_id by lazy { intent.getStringExtra("user_task_id") }

    val mPresenter : AppealPresenter by lazy { AppealPresenter(this, user_task_id) }

    override fun onBindLayout()= R.layout.zb_activity_appeal_details_tips
    override fun initData() {
    }

    fun onClick(view: View) {
        when (view) {
            // The clicked view is matched by identity against the button looked up by id.
            findViewById<AppCompatButton>(R.id.btnAddAppealReason) -> ActivityStackManager.startActivity(
                ZB_AddAppealReasonActivity::class.java,
                user_task_id
            )

        }

    }


}
