/*
 * Lets the user redo a task's proof steps and submit them again. initData fetches the task
 * details, clears the user content of image steps and fills the step adapter. Tapping a step opens
 * an image picker, with the step's list position as the request code. The picked image comes back
 * through the ACTIVITY_RESULT listener that initData registers, and is compressed on a worker
 * thread and uploaded. The upload callback stores the returned URL in that step's upContent. The
 * commit button turns every step's upContent into one JSON body for the presenter, and on success
 * opens the success page and closes this screen and the reject details screen.
 */
package com.yj.zbsdk.module.zb

import com.yj.zbsdk.core.event.ResultKeys as EventKeys
import com.yj.zbsdk.core.event.ResultListener as EventListener
import com.yj.zbsdk.core.event.ActivityResult as Event
import com.yj.zbsdk.core.http.DownloadManager as Cache
import com.yj.zbsdk.core.constant.OrderType
import com.yj.zbsdk.core.presenter.TaskPresenter

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.yj.zbsdk.R
import com.yj.zbsdk.SDKManager
import com.yj.zbsdk.adapter.ZB_TaskValidateStepAdapter
import com.yj.zbsdk.core.base.BaseActivity
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.core.manager.ConfigManager
import com.yj.zbsdk.core.utils.ActivityManager
import com.yj.zbsdk.core.utils.BitmapUtils
import com.yj.zbsdk.core.utils.EventBus
import com.yj.zbsdk.core.utils.LogUtils
import com.yj.zbsdk.core.utils.PathUtils
import com.yj.zbsdk.core.utils.Toaster
import com.yj.zbsdk.data.zb_taskdetails.TaskStepsDTO
import com.yj.zbsdk.data.zb_taskdetails.ZbTaskDetailsData

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

class ZB_ReCommitActivity : BaseActivity() {

    val user_commit_content:ArrayList<TaskStepsDTO> by lazy {  intent.getSerializableExtra("data") as ArrayList<TaskStepsDTO>}
    val user_task_id:String? by lazy {  intent.getStringExtra("user_task_id") }//用户任务ID
    /**
     * The adapter's item action sends only the tapped position on to pickPicture. That position
     * comes back later as the request code and is used as an index into datas.
     */
    val mTaskValidateStepAdapter: ZB_TaskValidateStepAdapter by lazy {
        ZB_TaskValidateStepAdapter(this, ArrayList()).apply {
            listenr = (object : ZB_TaskValidateStepAdapter.ItemActionListener {
                override fun <T : Any?> onItemAction(`object`: T, position: Int) {
                    pickPicture(position)
                }

            })
        }
    }
    val mPresenter: TaskPresenter by lazy { TaskPresenter(this) }

    override fun onBindLayout(): Int {
        return R.layout.zb_activity_re_commit
    }

    override fun onDestroy() {
        super.onDestroy()
        Cache.remove("GET_ZB_TASK_DETAILS")
    }

    override fun initListener() {
        findViewById<TextView>(R.id.btnCommit).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                val rootObject = JSONObject().apply {
                    put(
                        "user_task_id", user_task_id
                    )
                }
                val jsonArray = JSONArray()
                mTaskValidateStepAdapter.datas.forEach {
                    // A step counts as done only when upContent is non-empty. For image steps that
                    // happens only after the upload callback has run, so picking an image is not
                    // enough.
                    if (TextUtils.isEmpty(it.upContent)) {
                        if (ZB_TaskValidateStepAdapter.textStepId() != it.id) {
                            Toast.makeText(ActivityStackManager.getApplication(),  "请完成步骤${it.step}手机截图!", Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(ActivityStackManager.getApplication(),  "请完成步骤${it.step}输入${it.content}!", Toast.LENGTH_SHORT).show()
                        }
                        // forEach is inline, so this return leaves onClick itself. Only the first
                        // unfinished step gets a toast, and nothing is sent.
                        return
                    }
                    var jsonObject = JSONObject().apply {
                        put("id",it.id)
                        put("text",it.text)
                        // For the text step the fixed prompt goes in content and the user's input
                        // in desc. For example, content "order no." with input "123" becomes
                        // content "order no.", desc "123". Every other step sends the uploaded URL
                        // as content and keeps its own desc.
                        if (ZB_TaskValidateStepAdapter.textStepId() == it.id) {
                            put("content",it.content)
                            put("desc",it.upContent)
                        } else {
                            put("content",it.upContent)
                            put("desc",it.desc)
                        }
                    }
                    jsonArray.put(jsonObject)
                }
                rootObject.put("content", jsonArray)
                LogUtils.e("content", rootObject.toString())
                mPresenter.commit(rootObject.toString(),object : TaskPresenter.FinishCallback{
                    override fun onFinish(from: String) {
                        // 跳转至提交成功页面
                        ZB_CommitSuccessActivity.to(this@ZB_ReCommitActivity, from)
                        //刷新列表数据
                        EventBus.get().post("ZB_LIST_REFRESH_KEY", "")
                        // Closes both this screen and the reject details screen, so going back
                        // from the success page skips the resubmitted flow.
                        ActivityManager.getInstance().finishActivity(ZB_ReCommitActivity::class.java,ZB_RejectDetailsActivity::class.java);
                    }
                })
            }
        })
    }

    override fun initData() {
        SDKManager.get().getZbTaskDetails(user_task_id, false, OrderType.MYORDER.code()
        ) { info -> if (info != null) {
            val zbTaskDetailsData: ZbTaskDetailsData? = info.zbTaskDetailsDataData
            if (zbTaskDetailsData != null) {
                mPresenter.userTaskId = zbTaskDetailsData.user_task_id
                // Only steps whose id matches imageStepId have user_content cleared; a step with a
                // null id is left as it is.
                ZB_TaskValidateStepAdapter.setMode("1")
                zbTaskDetailsData.validate_steps
                    .forEach {
                        if (it.id!=null && it.id==ZB_TaskValidateStepAdapter.imageStepId()){
                            it.user_content=""
                        }
                    }
                mTaskValidateStepAdapter.setList(zbTaskDetailsData.validate_steps)
            }
        } }
        // The adapter is attached at once with an empty list. The details callback later replaces
        // its contents through setList.
        findViewById<RecyclerView>(R.id.mTaskValidateRecyclerView).adapter = mTaskValidateStepAdapter
        register()
    }

    private fun register() { // 注册截图回调
        addListener(EventKeys.ACTIVITY_RESULT, object : EventListener<Event> {
            override fun onEvent(value: Event) {
                val intent = value.intent()
                if (intent != null) {
                    // The request code is the adapter position from pickPicture. For example,
                    // tapping the third step gives request code 2, which updates datas[2].
                    val tag = value.requestCode()
                    if (value.resultCode() === RESULT_OK && intent.data != null) {
                        mTaskValidateStepAdapter.datas[tag].user_content=intent.data.toString()
                        mTaskValidateStepAdapter.notifyDataSetChanged()
                        // 压缩照片
                        val path = PathUtils.getPath(intent.data, this@ZB_ReCommitActivity)
                        // Compression runs off the main thread. The target file name is built only
                        // from the app id and user id, so each new pick writes to the same file.
                        Thread {
                            val dir = ActivityStackManager.getApplicationContext().getFilesDir().getPath()
                            val compress = BitmapUtils.compressFile(
                                path,
                                480,
                                800,
                                80, dir + "/" + ConfigManager.getInstance().getAppId() + "_" + ConfigManager.getInstance().getUserId() + "_audio_screenshot.jpg")
                            // A failed compression only shows a debug toast, and the upload below
                            // still goes ahead.
                            if (!compress) {
                                Toaster.getInstance().toastInDebug("压缩失败")
                            }
                            // The upload is posted back to the main looper and sends the path that
                            // was resolved from the picked URI.
                            Handler(Looper.getMainLooper()).post {
                                // 上传图片
                                mPresenter.uploadImage(path) {
                                    // upContent is filled only when this callback runs. Until
                                    // then, commit treats the step as unfinished.
                                    mTaskValidateStepAdapter.datas[tag].upContent=mPresenter.uploadedUrl
                                }
                            }
                        }.start()
                    }
                }
            }
        })
    }

    private fun pickPicture(position: Int) {
        // ACTION_GET_CONTENT is tried first. If starting it throws, ACTION_PICK is used instead
        // with the same request code, so the result still maps to the same step.
        try {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            startActivityForResult(intent, position)
        } catch (e: Exception) {
            val intent = Intent(Intent.ACTION_PICK)
            intent.setType("image/*")
            startActivityForResult(intent, position)
        }
    }
}
