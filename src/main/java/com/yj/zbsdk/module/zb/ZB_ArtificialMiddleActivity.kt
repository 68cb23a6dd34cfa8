/*
 * Hosts the appeal form: a reason field, an image grid capped at 6 and a video grid capped at 2,
 * with submission handled by SubmitClickListener. Media picked elsewhere arrives as a
 * MEDIA_SELECTED event and is forwarded to both grids. The listener reads the grids, uses
 * mPresenter for uploads and mWaitingDialog for progress, and then calls addReason. addReason
 * posts the JSON through AppealPresenter and, on success, reopens the official chat.
 */
package com.yj.zbsdk.module.zb

import com.yj.zbsdk.core.event.ResultListener as EventListener
import com.yj.zbsdk.core.event.ResultKeys as EventType
import com.yj.zbsdk.core.event.ActivityResult as MediaSelectEvent
import com.yj.zbsdk.core.presenter.AppealPresenter
import com.yj.zbsdk.core.presenter.TaskPresenter

import android.os.Bundle
import android.widget.TextView

import com.yj.zbsdk.R
import com.yj.zbsdk.core.base.BaseActivity
import com.yj.zbsdk.core.dialog.WaitingDialog
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.core.utils.ActivityManager
import com.yj.zbsdk.view.NineRecylerView1
import com.yj.zbsdk.view.NineRecylerView2

/**
 * 填写申诉原因并提交
 */
class ZB_ArtificialMiddleActivity: BaseActivity() {
    val mPresenter: TaskPresenter by lazy { TaskPresenter(this) }
    val mAppealPresenter : AppealPresenter by lazy { AppealPresenter(this, user_task_id) }
    /**
     * Because the property is lazy, the id is read on first use, so declaring it after
     * mAppealPresenter does not matter.
     */
    val user_task_id by lazy { intent.getStringExtra("user_task_id") }
    override fun onBindLayout(): Int = R.layout.zb_activity_artificial_middle

    /**
     * One dialog instance is shared with SubmitClickListener. It is shown there and dismissed by
     * the failed-image path or by onComplete below.
     */
    val mWaitingDialog: WaitingDialog by lazy { WaitingDialog.builder(this).setMessage("添加中，请稍候...") }


    override fun initData() {
        val maxImages = 6
        findViewById<NineRecylerView1>(R.id.mNineRecylerView).setMaxNum(maxImages)

        val maxVideos = 2
        findViewById<NineRecylerView2>(R.id.mNineRecylerView2).setMaxNum(maxVideos)

        register()
    }

    private fun register() {
        addListener(EventType.MEDIA_SELECTED, object : EventListener<MediaSelectEvent> {
            override fun onEvent(result: MediaSelectEvent) {
                findViewById<NineRecylerView1>(R.id.mNineRecylerView).onResult(result)
                findViewById<NineRecylerView2>(R.id.mNineRecylerView2).onResult(result)
            }
        })
    }

    override fun initListener() {
        findViewById<TextView>(R.id.btnCommit).setOnClickListener(SubmitClickListener(this))
    }
    fun addReason(json: String) {
        mAppealPresenter.addReason(json,object : AppealPresenter.AddReasonCallback{
            override fun onComplete() {
                mWaitingDialog.dismiss()
            }

            override fun onSuccess() {
                //关闭掉当前界面
                ActivityManager.getInstance().finishActivity(ZB_ArtificialMiddleActivity::class.java, ZB_ChatOfficialActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("common_question", 1)
                //打开官方聊天界面
                ActivityStackManager.startActivity(ZB_ChatOfficialActivity::class.java,bundle)
            }

        })
    }
}
