/*
 * Lets the user add a written reason, with optional images, to the appeal on the task named by the
 * intent's user_task_id. Picked images reach the nine-image grid through a PICK_IMAGE_RESULT
 * listener. On commit the reason length is checked and a confirmation dialog is shown. Confirming
 * shows the waiting dialog, uploads any images through TaskPresenter and submits a JSON body
 * through AppealPresenter. On success the screen posts a list-refresh event, closes itself and two
 * related appeal screens, and opens the appeal chat for the same task.
 */
package com.yj.zbsdk.module.zb

import com.yj.zbsdk.core.event.ResultKeys as EventKeys
import com.yj.zbsdk.core.event.ResultListener as EventListener
import com.yj.zbsdk.core.event.ActivityResult as ResultEvent
import com.yj.zbsdk.core.presenter.AppealPresenter
import com.yj.zbsdk.core.presenter.TaskPresenter
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Toast
import com.yj.zbsdk.R
import com.yj.zbsdk.core.base.BaseActivity
import com.yj.zbsdk.core.dialog.WaitingDialog
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.core.utils.ActivityManager
import com.yj.zbsdk.core.utils.EventBus
import com.yj.zbsdk.core.utils.PathUtils
import com.yj.zbsdk.dialog.SubmitAppealReasonTipsDialog
import kotlinx.android.synthetic.main.zb_activity_add_appeal_reason.*
import org.json.JSONArray
import org.json.JSONObject

class ZB_AddAppealReasonActivity : BaseActivity() {


    val mPresenter : TaskPresenter by lazy { TaskPresenter(this) }

    /**
     * Lazy, so user_task_id is read from the intent only when the presenter is first used.
     */
    val mAppealPresenter : AppealPresenter by lazy {
        AppealPresenter(this,user_task_id)
    }

    val user_task_id : String? by lazy {
        intent.getStringExtra("user_task_id")
    }


    private fun register(){
        addListener(EventKeys.PICK_IMAGE_RESULT, object : EventListener<ResultEvent?>{
            override fun onEvent(event: ResultEvent?) {
                // The !! throws on a null event; otherwise the grid gets the result as is.
                mNineRecylerView.onResult(event!!)
            }

        })


    }


    override fun onBindLayout(): Int {
        return R.layout.zb_activity_add_appeal_reason
    }

    val mWaitingDialog by lazy {
        WaitingDialog.builder(this).setMessage("添加中，请稍候...")
    }

     fun addReason(json : String){
        // The waiting dialog shown on confirm is closed here in onFinish, or earlier in the
        // upload-failure branch.
        mAppealPresenter.submitReason(json,object : AppealPresenter.AppealCallback{
            override fun onFinish() {
                mWaitingDialog.dismiss()
            }

            override fun onSuccess() {
                Toast.makeText(ActivityStackManager.application,"添加成功！",Toast.LENGTH_SHORT).show()
                EventBus.get().post("ZB_LIST_REFRESH_KEY","")
                // Closes this screen and the two appeal screens named here before opening the
                // chat, which gets the same user_task_id in a Bundle.
                ActivityManager.getInstance().finishActivity(ZB_AddAppealReasonActivity::class.java,
                        ZB_AppealDetailsTipsActivity::class.java,ZB_RejectDetailsActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("user_task_id", user_task_id)
                ActivityStackManager.startActivity(ZB_AppealChatActivity::class.java,bundle)
            }

        })
    }

    override fun initData() {
        etReason.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {
                // Shows the current character count against 200, for example 12/200; this listener
                // only displays the count and does not cut the text.
                tv_tips.text = "${s.length}/200"
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

        })

        register()
    }

    override fun initListener() {
        btnCommit.setOnClickListener {
            // Rejects empty text and anything under 5 characters, such as a 4-character reason,
            // before any dialog appears.
            if (TextUtils.isEmpty(etReason.text.toString()) || etReason.text.length < 5){
                Toast.makeText(ActivityStackManager.application,"请输入申诉理由(5~200字)",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            //拿到本地的选择路径
            SubmitAppealReasonTipsDialog.builder(this)
                    .addConfirmListener(object : SubmitAppealReasonTipsDialog.ConfirmListener{
                        override fun onConfirm() {
                            mWaitingDialog.show()
                            // Each picked URI becomes a local file path, since uploadImages is
                            // given paths; the list stays empty when nothing was picked.
                            val path = mutableListOf<String>()
                            for (data in mNineRecylerView.getDatas()){
                                path.add( PathUtils.getPath(Uri.parse(data.url),this@ZB_AddAppealReasonActivity))
                            }

                            // With no images the reason goes straight to submit with an empty
                            // reason_img array, for example
                            // {"reason":"…","reason_img":[],"user_task_id":"…"}; org.json drops
                            // the user_task_id key when the id is null.
                            if (mNineRecylerView.getDatas().isEmpty()){
                                val json = JSONObject().apply {
                                    put("reason",etReason.text.toString())
                                    put("reason_img", JSONArray())
                                    put("user_task_id",user_task_id)
                                }
                                addReason(json.toString())
                            }else{
                                mPresenter.uploadImages(path, object : TaskPresenter.UploadCallback {
                                    override fun onUploaded(urls: List<String>, result: Boolean) {
                                        // Submit happens only after a successful upload, with the
                                        // returned URLs in the order given; a failed upload closes
                                        // the waiting dialog and asks the user to retry.
                                        if (result){
                                            val json = JSONObject().apply {
                                                put("reason",etReason.text.toString())
                                                val array = JSONArray()
                                                for (url in urls){
                                                    array.put(url)
                                                }
                                                put("reason_img", array)
                                                put("user_task_id",user_task_id)
                                            }
                                            addReason(json.toString())
                                        }else{
                                            mWaitingDialog.dismiss()
                                            Toast.makeText(ActivityStackManager.application,"图片上传失败，请重试",Toast.LENGTH_SHORT).show()
                                        }

                                    }

                                })
                            }


                        }
                    })
                    .show()


        }
    }

}
