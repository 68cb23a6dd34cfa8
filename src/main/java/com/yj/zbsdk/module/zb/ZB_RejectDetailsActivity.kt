/*
 * Loads one user task's review record and shows it, with buttons that lead to chat, task detail,
 * re-submit and appeal screens. initView attaches three adapters to their lists. initData then
 * requests the record by the task id from the launching intent, sending the stored token. On a
 * successful reply it parses the record, sets which status icon and bottom buttons are visible,
 * fills the header and task fields, and hands history, image and text entries to the adapters.
 * onClick reads the parsed record and the employer fields, so it does nothing until that reply has
 * been handled.
 */
package com.yj.zbsdk.module.zb

import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.image.ImageLoader
import com.yj.zbsdk.core.http.ResponseCallback
import com.yj.zbsdk.core.http.HttpResponse
import com.yj.zbsdk.core.http.RequestCall
import com.yj.zbsdk.core.http.DownloadManager
import com.yj.zbsdk.core.constant.OrderType

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.yj.zbsdk.R
import com.yj.zbsdk.SDKManager
import com.yj.zbsdk.adapter.ZB_RejectAuditImgAdapter
import com.yj.zbsdk.adapter.ZB_RejectAuditRecordAdapter
import com.yj.zbsdk.adapter.ZB_RejectAuditTextAdapter
import com.yj.zbsdk.core.base.BaseActivity
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.core.manager.ConfigManager
import com.yj.zbsdk.core.utils.JSONObjectInUtils
import com.yj.zbsdk.core.utils.NetVerifyUtils
import com.yj.zbsdk.core.view.roundedImageView.RoundedImageView
import com.yj.zbsdk.data.zb_reject_details.ZbHistoryDTO
import com.yj.zbsdk.data.zb_reject_details.ZbUserCommitContentDTO
import com.yj.zbsdk.data.zb_reject_details.Zb_RejectDetailsData
import com.yj.zbsdk.dialog.LaunchAppealTipsDialog

import org.json.JSONObject

/**
 * 驳回详情页
 */
class ZB_RejectDetailsActivity : BaseActivity() {

    /**
     * Assigned only in the success branch of the detail request in initData; onClick reads it, so
     * taps are ignored until that request has completed.
     */
    lateinit var data : Zb_RejectDetailsData

    /**
     * These three are copied from data right after it is set, so they are ready whenever onClick's
     * data check passes; they feed the chat screen's bundle.
     */
    lateinit var employer_id : String
    lateinit var employer_name : String
    lateinit var employer_head_img : String

    /**
     * Read once from the launching intent; it is nullable because the extra may be absent. It is
     * used for the request URL and the appeal bundles.
     */
    val user_task_id : String? by lazy {
        intent.getStringExtra(USER_TASK_ID)
    }

    /**
     * Adapters start empty and are attached in initView; initData replaces their lists once the
     * reply arrives.
     */
    val mAdapter = ZB_RejectAuditRecordAdapter(this ,ArrayList() )
    val mImgAdapter = ZB_RejectAuditImgAdapter(this, ArrayList())
    val mTextAdapter = ZB_RejectAuditTextAdapter(this, ArrayList())

    override fun onBindLayout(): Int {
        return R.layout.zb_activity_reject_details
    }

    /**
     * The request URL is the review endpoint with user_task_id appended. The reply is handled
     * asynchronously, so views keep their layout defaults until onSuccess runs.
     */
    override fun initData() {
       (DownloadManager.get(ApiConfig.getTaskReviewUrl() + user_task_id)
          .addHeader("authorization", ConfigManager.getInstance().token) as RequestCall)
          .enqueue(object : ResponseCallback<String>() {
             override fun onSuccess(response: HttpResponse<String, String>) {
                // If NetVerifyUtils rejects the reply, nothing is assigned and no view changes, so
                // data stays uninitialized and every tap in onClick is ignored.
                if (NetVerifyUtils.isSuccess(response)) {
                   response.body().toString()
                   // Both the flat record fields and the history and commit content arrays are
                   // read from the data object inside the body.
                   val jsonObject = JSONObject(response.body()).optJSONObject("data")
                   data = JSONObjectInUtils.getPublicFiled(jsonObject, Zb_RejectDetailsData::class.java)
                   employer_id = data.employ_id
                   employer_name = data.employ_name
                   employer_head_img = data.employ_head_img
                   // history and user_commit_content are set here from their own JSON arrays after
                   // the flat mapping.
                   data.history = JSONObjectInUtils.getArrayList(jsonObject.optJSONArray("history"), ZbHistoryDTO::class.java)
                   data.user_commit_content = JSONObjectInUtils.getArrayList(
                      jsonObject.optJSONArray("user_commit_content"),
                      ZbUserCommitContentDTO::class.java
                   )
                   //按状态切换状态图标和底部按钮
                   when (data.status) {
                      // Statuses 3 and 5 keep the bottom bar but hide ll1 and show the second
                      // complaint button. The else branch does the reverse, showing ll1 and hiding
                      // that button.
                      3, 5 -> {
                         findViewById<ImageView>(R.id.iv_status).visibility = View.GONE
                         findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
                         findViewById<LinearLayout>(R.id.ll1).visibility = View.GONE
                         findViewById<TextView>(R.id.btnComplaint2).visibility = View.VISIBLE
                      }
                      // Statuses 7, 10 and 12, 13, 16 each show a status icon and hide the whole
                      // bottom bar, so the button actions in onClick cannot be reached from these
                      // screens.
                      7 -> {
                         findViewById<ImageView>(R.id.iv_status).visibility = View.VISIBLE
                         findViewById<ImageView>(R.id.iv_status).setImageResource(R.mipmap.zb_baisu_icon)
                         findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
                      }
                      10 -> {
                         findViewById<ImageView>(R.id.iv_status).visibility = View.VISIBLE
                         findViewById<ImageView>(R.id.iv_status).setImageResource(R.mipmap.zb_chexiao_icon)
                         findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
                      }
                      12, 13, 16 -> {
                         findViewById<ImageView>(R.id.iv_status).visibility = View.VISIBLE
                         findViewById<ImageView>(R.id.iv_status).setImageResource(R.mipmap.zb_shengsu_icon)
                         findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
                      }
                      else -> {
                         // Any status not listed above, including unknown values, gets the default
                         // bottom bar with ll1 visible.
                         findViewById<ImageView>(R.id.iv_status).visibility = View.GONE
                         findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
                         findViewById<LinearLayout>(R.id.ll1).visibility = View.VISIBLE
                         findViewById<TextView>(R.id.btnComplaint2).visibility = View.GONE
                      }
                   }
                   ImageLoader.getInstance().load(data.user_head_img, findViewById<RoundedImageView>(R.id.img_head))
                   findViewById<TextView>(R.id.tv_titlte).text = data.user_name
                   findViewById<TextView>(R.id.tv_commit_time).text = data.last_commit_time
                   ImageLoader.getInstance().load(data.employ_head_img, findViewById<RoundedImageView>(R.id.img_task))
                   findViewById<TextView>(R.id.tv_task_title).text = data.task_title
                   findViewById<TextView>(R.id.tv_price).text = data.user_amount
                   // is_coin == 1 labels the amount with the coin text. Any other value, including
                   // 0, shows the yuan unit.
                   findViewById<TextView>(R.id.tv_price_unit).text = if (data.is_coin == 1) "金币" else "元"
                   findViewById<TextView>(R.id.item_type_name).text = data.task_type_name
                   findViewById<TextView>(R.id.item_app_name).text = data.task_app_name
                   findViewById<TextView>(R.id.tv_no).text = "编号${data.task_id}"
                   //设置审核历史
                   mAdapter.setList(data.history)
                   //提交内容按类型分为图片和文本
                   val imgList = data.user_commit_content.filter { it.id == 1 }
                   // Entries whose id is 1 go to the image list and those whose id is 2 go to the
                   // text list. Any other id is dropped from both. For example, ids 1, 2, 1 give
                   // two images and one text entry.
                   val textList = data.user_commit_content.filter { it.id == 2 }
                   // Each section and its divider are hidden when its list is empty, so an empty
                   // section leaves no blank header behind.
                   if (imgList.isNotEmpty()) {
                      findViewById<View>(R.id.view1).visibility = View.VISIBLE
                      findViewById<LinearLayout>(R.id.ll_img).visibility = View.VISIBLE
                   } else {
                      findViewById<View>(R.id.view1).visibility = View.GONE
                      findViewById<LinearLayout>(R.id.ll_img).visibility = View.GONE
                   }
                   if (textList.isNotEmpty()) {
                      findViewById<View>(R.id.view2).visibility = View.VISIBLE
                      findViewById<LinearLayout>(R.id.ll_txt).visibility = View.VISIBLE
                   } else {
                      findViewById<View>(R.id.view2).visibility = View.GONE
                      findViewById<LinearLayout>(R.id.ll_txt).visibility = View.GONE
                   }
                   // filter returns read-only lists, so they are copied into mutable lists before
                   // being passed to the adapters.
                   mImgAdapter.setList(imgList.toMutableList())
                   mTextAdapter.setList(textList.toMutableList())
                }
             }
          })
    }


    companion object {
        const val USER_TASK_ID = "user_task_id"
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.mRvAuditRecord).apply {
            layoutManager = LinearLayoutManager(this@ZB_RejectDetailsActivity, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }
        findViewById<RecyclerView>(R.id.mImgRv).apply {
            // The image list scrolls horizontally, while the audit history and text lists stack
            // vertically.
            layoutManager = LinearLayoutManager(this@ZB_RejectDetailsActivity, RecyclerView.HORIZONTAL, false)
            adapter = mImgAdapter
        }
        findViewById<RecyclerView>(R.id.mTvRv).apply {
            layoutManager = LinearLayoutManager(this@ZB_RejectDetailsActivity, RecyclerView.VERTICAL, false)
            adapter = mTextAdapter
        }
    }

    /**
     * This is the click handler for the buttons handled below. Ids that match no branch are
     * ignored.
     */
    fun onClick(view: View) {
        // Checking the lateinit flag first prevents an UninitializedPropertyAccessException when a
        // button is tapped before the detail reply has been handled.
        if (!::data.isInitialized) return
        when (view.id) {
            // Opens the chat screen with the employer's id, name and avatar taken from the loaded
            // record.
            R.id.btnOfferReward ->{
               Bundle().apply {
                  putSerializable("employer_id", employer_id)
                  putSerializable("employer_name", employer_name)
                  putSerializable("employer_head_img", employer_head_img)
               }.also {
                  ActivityStackManager.startActivity(ZB_ChatOtherActivity::class.java, it)
               }
            }
            // Opens task details for this task, passing data.user_task_id from the response with
            // the MYORDER order type.
            R.id.myTaskDetails -> {
               SDKManager.get().apply {
                  this.startZBaonTaskDetailsWithUI(data.user_task_id, OrderType.MYORDER.value)
               }
            }
            R.id.btnReSubmit -> {
                // The check runs before any navigation. A commit_count of 3 or more shows a toast
                // and stops, so the re-submit screen opens only when the count is 2 or less.
                if (data.commit_count>2){
                    Toast.makeText(ActivityStackManager.getApplication(),"您已经多次提交失败，无法再次提交，如对任务有疑问，请发起申诉",Toast.LENGTH_SHORT).show()
                    return
                }
               Bundle().apply { putSerializable("user_task_id", data.user_task_id) }.also {
                  ActivityStackManager.startActivity(ZB_ReCommitActivity::class.java, it)
               }
            }
            // Both complaint buttons share this branch. Which one is visible depends on the status
            // handling in initData.
            R.id.btnComplaint, R.id.btnComplaint2 -> {
               // When data.doing is true, the appeal chat opens directly. Otherwise a tips dialog
               // is shown first, and the reason screen opens only after the user confirms.
               if (data.doing) {
                  Bundle().apply { putSerializable("user_task_id", user_task_id) }.also {
                      ActivityStackManager.startActivity(ZB_AppealChatActivity::class.java , it)
                  }
               } else {
                  LaunchAppealTipsDialog.builder(this)
                     .addConfirmListener(object : LaunchAppealTipsDialog.ConfirmListener{
                        override fun onConfirm() {
                           // Both appeal paths pass the id from the launching intent, while the
                           // re-submit and task detail branches pass data.user_task_id from the
                           // response.
                           Bundle().apply { putSerializable("user_task_id", user_task_id) }.also {
                               ActivityStackManager.startActivity(ZB_AddAppealReasonActivity::class.java , it)
                           }
                        }
                     }).show()
               }
            }
        }
    }
}
