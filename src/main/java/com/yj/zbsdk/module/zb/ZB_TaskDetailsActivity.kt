/*
 * Shows one task's details, lets the user apply for it, upload proof screenshots and submit.
 * initView must run before initData, because it sets taskId from the "id" extra. initData asks
 * SDKManager for the details, and TaskDetailsLoader.onLoaded then fills the views and picks the
 * bottom-bar state from apply_task_status. Status "1" runs a submit deadline countdown; status "5"
 * offers applying and, via downloadPrice, checks for another ongoing task; every other status
 * shows a disabled bar. Picked images come back through listener, are compressed and uploaded off
 * the main thread, and their URLs land in the validate-step items that taskJudge turns into the
 * submit JSON.
 */
package com.yj.zbsdk.module.zb

import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.image.ImageLoader
import com.yj.zbsdk.core.http.ResponseCallback
import com.yj.zbsdk.core.http.HttpResponse
import com.yj.zbsdk.core.http.DownloadManager
import com.yj.zbsdk.core.constant.OrderType
import com.yj.zbsdk.core.presenter.CachePresenter
import com.yj.zbsdk.core.presenter.TaskPresenter
import com.yj.zbsdk.core.event.ResultListener
import com.yj.zbsdk.core.event.ResultKeys
import com.yj.zbsdk.core.event.ActivityResult as ResultData
import com.yj.zbsdk.core.http.DownloadManager as RequestUtils
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.yj.zbsdk.R
import com.yj.zbsdk.SDKManager
import com.yj.zbsdk.adapter.ZB_TaskDetailsCommentAdapter
import com.yj.zbsdk.adapter.ZB_TaskStepAdapter
import com.yj.zbsdk.adapter.ZB_TaskValidateStepAdapter
import com.yj.zbsdk.core.base.BaseActivity
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.core.manager.ConfigManager
import com.yj.zbsdk.core.utils.BitmapUtils
import com.yj.zbsdk.core.utils.CopyUtils
import com.yj.zbsdk.core.utils.DateUtils
import com.yj.zbsdk.core.utils.EventBus
import com.yj.zbsdk.core.utils.JSONObjectInUtils
import com.yj.zbsdk.core.utils.LogUtils
import com.yj.zbsdk.core.utils.PathUtils
import com.yj.zbsdk.core.utils.Toaster
import com.yj.zbsdk.core.view.MyImageView
import com.yj.zbsdk.core.view.recylerview.CofferRecycleView
import com.yj.zbsdk.core.view.roundedImageView.RoundedImageView
import com.yj.zbsdk.data.zb_task.Zb_NewTaskData
import com.yj.zbsdk.data.zb_taskdetails.ZbTaskDetailsData
import com.yj.zbsdk.data.zb_taskdetails.ZbTaskDetailsInfo
import com.yj.zbsdk.dialog.TaskStateDialog
import com.yj.zbsdk.dialog.TaskUnfinishedDialog
import com.yj.zbsdk.module.WebViewActivity
import com.yj.zbsdk.utils.DensityUtils
import com.yj.zbsdk.view.UPMarqueeView
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONObject

/**
 * Apart from taskId, the lateinit fields are only filled by TaskDetailsLoader.onLoaded or
 * TaskStatusCallback, so any code that reads employer_*, mData or oldTaskId must run after those
 * replies; reading them earlier throws UninitializedPropertyAccessException.
 */
class ZB_TaskDetailsActivity : BaseActivity() {
    /**
     * Read lazily from the launching intent, 0 when the extra is absent, and passed unchanged with
     * every details request.
     */
    val source: Int by lazy { intent.getIntExtra("source", 0) }
    /**
     * Set from the "id" extra in initView, then overwritten by the id in each loaded details
     * reply; initData and applyTask send it.
     */
    lateinit var taskId: String
    lateinit var employer_id: String
    lateinit var oldTaskId: String
    lateinit var employer_name: String
    lateinit var employer_head_img: String
    /**
     * True only while TaskStatusCallback has reported another running task and its countdown has
     * not ended; taskJudge reads it to decide whether to warn before applying.
     */
    var isHas: Boolean = false
    /**
     * Sent with every details request; applyTask resets it to false after a successful apply,
     * before reloading.
     */
    var isNext: Boolean = false
    /**
     * Holds the latest loaded details and is replaced on each load; click handlers read it when
     * clicked, not when attached, so they always see the newest reply.
     */
    lateinit var mData: ZbTaskDetailsData

    /**
     * Collects every digit, in order, into one string and removes that exact string from the
     * input, so digits vanish only when they form a single run: "abc123" gives "abc", while "a1b2"
     * stays "a1b2" because "12" does not occur in it.
     */
    fun getNoNumber(oldString: String): String {
        val tempMatcher = Pattern.compile("\\d").matcher(oldString)
        val resultStringBuffer = StringBuffer()
        while (tempMatcher.find()) {
            resultStringBuffer.append(tempMatcher.group())
        }
        return oldString.replace(resultStringBuffer.toString(), "")
    }

    /**
     * Keeps the digits in their original order and drops everything else, e.g. "a1b2c3" gives
     * "123".
     */
    fun keepDigital(oldString: String): String {
        var resultStringBuffer : StringBuffer? = null
        val tempMatcher = Pattern.compile("\\d").matcher(oldString)
        resultStringBuffer = StringBuffer()
        while (tempMatcher.find()) {
            resultStringBuffer.append(tempMatcher.group())
        }
        return resultStringBuffer.toString()
    }

    /**
     * The reply goes to a new TaskDetailsLoader; this also runs on the refresh event and after a
     * successful apply, so each load has to rebuild the whole screen state by itself.
     */
    override fun initData() {
        SDKManager.get().getZbTaskDetails(taskId,isNext, source, TaskDetailsLoader())
    }

    /**
     * Fills the screen from one details reply. Because it runs again on every reload, it resets
     * the ongoing-task box, the apply button and the timer before choosing a state.
     */
    inner class TaskDetailsLoader : SDKManager.ZbTaskDetailsListener {
        override fun onLoaded(info: ZbTaskDetailsInfo?) {
            // A null reply means the task is no longer available: the user is told, the home list
            // is asked to refresh, and the screen closes.
            if (info == null){
                Toast.makeText(ActivityStackManager.getApplication(), "该任务已失效！", Toast.LENGTH_SHORT).show()
                EventBus.get().post("ZB_HOME_REFRESH_KEY", "")
                finish()
                return
            }
            // A reply without a data payload returns silently and leaves the views as they were.
            val detailsData = info.getZbTaskDetailsDataData() ?: return
            // Handlers are attached again on every load and replace the earlier ones.
            initListenerNet()
            mData = detailsData
            mCachePresenter.addHistory(mData)
            // The collected state only chooses the icon here; initListenerNet's handler toggles it
            // later.
            val isHas = mCachePresenter.isCollected(mData.id)
            val btnCollect = findViewById<ImageView>(R.id.btnCollect)
            btnCollect.setImageResource(if (isHas) R.mipmap.zb_icon_collect_on else R.mipmap.zb_icon_collect_def)
            taskId = detailsData.id
            employer_id = detailsData.employer_id
            employer_name = detailsData.employer_name
            employer_head_img = detailsData.head_img
            // Kept on the presenter because taskJudge sends it as user_task_id when submitting.
            mPresenter.userTaskId = detailsData.user_task_id

            val tv_title = findViewById<TextView>(R.id.tv_title)
            tv_title.text = detailsData.title

            //vip标识
            val imgVip = findViewById<RoundedImageView>(R.id.imgVip)
            imgVip.visibility = if (detailsData.employer_is_vip) View.VISIBLE else View.INVISIBLE

            val imgVipTag = findViewById<ImageView>(R.id.imgVipTag)
            imgVipTag.visibility = if (detailsData.employer_is_vip) View.VISIBLE else View.INVISIBLE

            val tv_price = findViewById<TextView>(R.id.tv_price)
            tv_price.text = detailsData.price
            val tv_unit = findViewById<TextView>(R.id.tv_unit)
            tv_unit.text = getUnit(detailsData.is_coin)
            val taskTypeName = detailsData.task_type_info.name
            val tv_desc = findViewById<TextView>(R.id.tv_desc)
            tv_desc.text =  (taskTypeName + " | " + detailsData.app_name + " | 编号 " + detailsData.task_no)

            ImageLoader.getInstance().load(detailsData.head_img, findViewById<RoundedImageView>(R.id.img_head))

            findViewById<TextView>(R.id.tv_residue_num).text = detailsData.balance_count

            findViewById<TextView>(R.id.tv_complet_num_unit).text = detailsData.new_duration.first_commit
            findViewById<TextView>(R.id.tv_work_time_unit).text = detailsData.new_duration.avg_auth
            findViewById<TextView>(R.id.tv_verification_time_unit).text = detailsData.new_duration.pass_rate

            findViewById<TextView>(R.id.tv_complaint_desc).text =
                    "被申诉数: ${detailsData.appeal_count}"
            findViewById<TextView>(R.id.tv_support_device).text =
                    "支持设备: : ${detailsData.device_str}"

            findViewById<TextView>(R.id.tv_task_tips).text = detailsData.detail
            mCommentAdapter.setList(detailsData.discuss)
            // Status is set on the adapter classes, not on the instances, and before setList, so
            // rows are bound with the current status.
            ZB_TaskStepAdapter.setApplyTaskStatus(detailsData.apply_task_status)
            ZB_TaskValidateStepAdapter.APPLY_TASK_STATUS = detailsData.apply_task_status
            mTaskStepAdapter.setList(detailsData.task_steps)
            mTaskValidateStepAdapter.setList(detailsData.validate_steps)
            //底部
            //原始价格
            val tvNormalPrice = findViewById<TextView>(R.id.tvNormalPrice)
            tvNormalPrice.text = detailsData.price + getUnit(detailsData.is_coin)
            //存在参与中的任务
            findViewById<LinearLayout>(R.id.box_down_count).visibility = View.GONE
            findViewById<LinearLayout>(R.id.btnApply).visibility = View.VISIBLE
            timer?.cancel()
            // "1" is the in-progress state with a deadline, "5" the not-yet-applied state; any
            // other value only shows status_str and disables the button.
            when (detailsData.apply_task_status) {
                "1" -> { //允许继续赚钱价格
                    // In progress, btnChange opens a chat with this task's employer.
                    val btnChange = findViewById<TextView>(R.id.btnChange)
                    btnChange.setOnClickListener ( ChatClickListener())
                    // count_down is in seconds: 90 becomes a 90000 ms timer that ticks every 1000
                    // ms. Zero or less shows the timed-out state at once.
                    if (detailsData.count_down > 0) {
                        var unit = when (detailsData.is_coin) {
                            0 -> "元"
                            1 -> "金币"
                            else -> "元"
                        }
                        var countDown = DateUtils.getNumberTime(
                            detailsData.count_down.toString(),
                            DateUtils.FormatType.HHmmss
                        )
                        findViewById<TextView>(R.id.tvNormalPrice).text = "提交赚" + detailsData.price + unit
                        findViewById<TextView>(R.id.tvNomalTips).text = "剩余时间${countDown}"
                        findViewById<LinearLayout>(R.id.btnApply).isEnabled = true
                        findViewById<LinearLayout>(R.id.btnApply).setBackgroundResource(R.drawable.zb_bg_5dp_blue)
                        timer?.cancel()
                        // Stored in the shared timer field so that a later load, startCountDown or
                        // onDestroy can cancel it.
                        timer = ( PriceCountDownTimer(detailsData, detailsData.count_down * 1000L, 1000L)
                                .apply { start() })
                    } else {
                        findViewById<TextView>(R.id.tvNormalPrice).text = "已超时"
                        findViewById<TextView>(R.id.tvNomalTips).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.btnApply).isEnabled = false
                        findViewById<LinearLayout>(R.id.btnApply).setBackgroundResource(R.drawable.zb_bg_5dp_audit)
                    }
                }
                "5" ->{
                    // Not applied yet: btnChange only prompts the user to apply, and downloadPrice
                    // checks for another running task so that taskJudge can warn before applying.
                    val btnChange = findViewById<TextView>(R.id.btnChange)
                    btnChange.setOnClickListener ( ApplyFirstClickListener)
                    downloadPrice()
                    findViewById<TextView>(R.id.btnChange).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvNomalTips).text = "立即抢任务"
                    findViewById<LinearLayout>(R.id.btnApply).isEnabled = true
                    findViewById<LinearLayout>(R.id.btnApply).setBackgroundResource(R.drawable.zb_bg_5dp_blue)
                }else->{
                findViewById<TextView>(R.id.btnChange).visibility = View.GONE
                findViewById<TextView>(R.id.tvNormalPrice).text = detailsData.status_str
                findViewById<TextView>(R.id.tvNomalTips).visibility = View.GONE
                findViewById<LinearLayout>(R.id.btnApply).isEnabled = false
                findViewById<LinearLayout>(R.id.btnApply).setBackgroundResource(R.drawable.zb_bg_5dp_audit)
            }
            }
            // The bottom box is shown only after its state has been chosen above.
            var box_bottom = findViewById<FrameLayout>(R.id.boxBottom)
            box_bottom.visibility = View.VISIBLE
        }

        //点击聊天跳转
        inner class ChatClickListener : View.OnClickListener {
            /**
             * Reads the employer fields at click time, so the chat opens for the employer of the
             * latest load.
             */
            override fun onClick(v: View?) {
                val bundle = Bundle()
                bundle.putSerializable("employer_id", employer_id)
                bundle.putSerializable("employer_name", employer_name)
                bundle.putSerializable("employer_head_img", employer_head_img)
                ActivityStackManager.startActivity(
                    ZB_ChatOtherActivity::class.java,
                    bundle
                )
            }
        }

    }
    /**
     * Called only for status "5". It sends the stored token as the authorization header with kind
     * 0, and TaskStatusCallback handles the reply.
     */
    private fun downloadPrice() {
        DownloadManager.get(ApiConfig.ongoingTaskUrl()).param("kind", 0)
            .header(
                "authorization",
                ConfigManager.getInstance().token
            ).execute(
                TaskStatusCallback()
            )
    }

    inner class TaskStatusCallback : ResponseCallback<String>() {
        override fun onResponse(response: HttpResponse<String, String>) {
            val json = response.getBody().toString()
            // Throws if the body is not JSON, as org.json does; an error reply without a "data"
            // object leaves the box as it was.
            val jsonObject = JSONObject(json).optJSONObject("data") ?: return
            // Copies the data object's fields onto a Zb_NewTaskData.
            val taskResultData =
                JSONObjectInUtils.getPublicFiled(jsonObject, Zb_NewTaskData::class.java)
            // Both conditions are required: a reply with has set but a count_down of 0 is treated
            // as no running task.
            if (taskResultData.has && taskResultData.count_down > 0) {
                isHas = true
                // oldTaskId is set only here, and taskJudge reads it only while isHas is true.
                oldTaskId = taskResultData.task_id
                findViewById<LinearLayout>(R.id.box_down_count).visibility = View.VISIBLE
                // Replaces the shared timer; in status "5" no deadline timer is running, because
                // onLoaded already cancelled it.
                startCountDown(taskResultData.count_down)
            } else {
                isHas = false
                findViewById<LinearLayout>(R.id.box_down_count).visibility = View.GONE
            }
            // The click handler is attached in both branches, though the box is visible only in
            // the first.
            findViewById<LinearLayout>(R.id.box_down_count).setOnClickListener(
                ReportNoticeClickListener(taskResultData)
            )
        }
    }

    inner class ReportNoticeClickListener(val data: Zb_NewTaskData) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Opens the details of the running task named in the reply, passing the ORDER type
            // code.
            SDKManager.get().startZBaonTaskDetailsWithUI(data.task_id, OrderType.ORDER.code())
        }
    }

    /**
     * Drives the submit deadline shown in status "1" and ends in the same disabled timed-out state
     * that onLoaded uses when count_down is already zero or less.
     */
    inner class PriceCountDownTimer(
        val data: ZbTaskDetailsData,
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds by integer division: 89999 ms left shows as 89 seconds.
            var countDown =
                DateUtils.getNumberTime((millisUntilFinished / 1000).toString(), DateUtils.FormatType.HHmmss)
            findViewById<TextView>(R.id.tvNomalTips).text = "剩余时间${countDown}"
        }

        override fun onFinish() {
            findViewById<TextView>(R.id.tvNormalPrice).text = "已超时"
            findViewById<TextView>(R.id.tvNomalTips).visibility = View.GONE
            findViewById<LinearLayout>(R.id.btnApply).isEnabled = false
            findViewById<LinearLayout>(R.id.btnApply).setBackgroundResource(R.drawable.zb_bg_5dp_audit)
        }
    }

    /**
     * One timer slot shared by PriceCountDownTimer and startCountDown; every start cancels the
     * previous timer first, so at most one countdown runs.
     */
    var timer: CountDownTimer? = null

    /**
     * 1 means coins; every other value, including 0, means yuan.
     */
    fun getUnit(is_coin: Int) = if (is_coin == 1) "金币" else "元"

    /**
     * Shows the running task's remaining seconds in the box. When the countdown ends, isHas is
     * cleared and the box hidden, so taskJudge applies directly from then on.
     */
    fun startCountDown(countdown: Int) {
        timer?.cancel()
        timer = (object : CountDownTimer(countdown * 1000L, 1000L) {
            override fun onTick(millisInFuture: Long) {
                var countDown = DateUtils.getNumberTime((millisInFuture / 1000).toString(), DateUtils.FormatType.HHmmss)
                findViewById<TextView>(R.id.tv_down_count).text = countDown
            }

            override fun onFinish() {
                isHas = false
                findViewById<LinearLayout>(R.id.box_down_count).visibility = View.GONE
            }
        }).apply { start() }
    }

    /**
     * The timer is cancelled first so that no tick writes to the views of a destroyed screen; the
     * pick listener added in register is removed as well.
     */
    override fun onDestroy() {
        timer?.cancel()
        removeListener(listener)
        RequestUtils.cancel("GET_ZB_TASK_DETAILS")
        super.onDestroy()
    }

    override fun onBindLayout() = R.layout.zb_activity_task_details

    override fun initView() {
        // The !! throws if the screen is started without an "id" extra.
        taskId = intent.getStringExtra("id")!!

        findViewById<CofferRecycleView>(R.id.mTaskStepRecyclerView).adapter = mTaskStepAdapter
        findViewById<CofferRecycleView>(R.id.mTaskValidateRecyclerView).adapter =
            mTaskValidateStepAdapter
        //人员走动
        findViewById<UPMarqueeView>(R.id.upMarqueeView).setViews(informViews)
    }

    /**
     * Links image-pick results to listener and reloads the details whenever
     * "ZB_TASK_DETAILS_REFRESH_KEY" is posted.
     */
    private fun register() {
        addListener(ResultKeys.PICK_IMAGE, listener)
        EventBus.get().register("ZB_TASK_DETAILS_REFRESH_KEY",  String(), EventBus.Callback { initData() })
                .bind(this)
    }

    /**
     * Returns the same instance that register adds and onDestroy removes.
     */
    fun getListener(): ResultListener<ResultData> {
        return listener
    }

    /**
     * The adapters are created on first access with empty lists and filled by onLoaded.
     */
    val mCommentAdapter by lazy {
        ZB_TaskDetailsCommentAdapter(this, ArrayList())
    }

    val mTaskStepAdapter by lazy {
        ZB_TaskStepAdapter(this, ArrayList())
    }

    /**
     * Tapping a validate step opens the image picker for that step, except in status "5", where
     * the user has to apply first. mData is set by then, because rows exist only after onLoaded
     * has filled the adapter.
     */
    val mTaskValidateStepAdapter by lazy {
        ZB_TaskValidateStepAdapter(this, ArrayList()).apply {
            listenr = object : ZB_TaskValidateStepAdapter.ItemActionListener {
                override fun <T> onItemAction(data: T, position: Int) {
                    if(mData.apply_task_status == "5" ){
                        Toast.makeText(
                            ActivityStackManager.getApplication(),
                            "请先报名！",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    // The row position becomes the request code, and listener uses it to find the
                    // step again.
                    pickPicture(position)
                }
            }
        }
    }

    /**
     * Holds userTaskId and uploadedImageUrl between calls, and both are read back in this screen.
     */
    val mPresenter by lazy {
        TaskPresenter(this)
    }
    val mCachePresenter by lazy {
        CachePresenter()
    }

    /**
     * Tries ACTION_GET_CONTENT first and falls back to ACTION_PICK if starting it throws; both ask
     * for any image type.
     */
    private fun pickPicture(position: Int) {
        try {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "image/*"
            }, position)
        } catch (e: Exception) {
            startActivityForResult(Intent(Intent.ACTION_PICK).apply {
                type = "image/*"
            }, position)
        }
    }

    // 选图返回后压缩图片并上传，上传结果写回对应的验证步骤
    private val listener = object : ResultListener<ResultData> {
        override fun onResult(result: ResultData) {
            // Results without an intent, with a non-OK result code or without a uri are ignored.
            val data = result.getIntent() ?: return
            val requestCode = result.getRequestCode()
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (data.data == null) {
                    return
                }
                val uri = data.data!!
                // The uri is stored right away so the row can show the pick; upContent only
                // changes once the upload succeeds.
                mTaskValidateStepAdapter.datas[requestCode].user_content = uri.toString()
                mTaskValidateStepAdapter.notifyDataSetChanged()
                // The file path is resolved on the main thread, before the worker thread starts.
                val path = PathUtils.getPath(uri, this@ZB_TaskDetailsActivity)

                Thread {
                    // The file name depends on appId, userId and the step position, so a new pick
                    // for the same step overwrites that step's previous compressed image. The
                    // upload reads whatever is at this path when it runs.
                    var imagePath =
                        "${ActivityStackManager.getApplicationContext().filesDir.path}/${ConfigManager.getInstance().appId}_${ConfigManager
                                .getInstance().userId}_${requestCode}_audio_screenshot.jpg"
                    // If compressing fails, the original file at path is uploaded instead.
                    if (!BitmapUtils.compressFile(path, 480, 800, 80, imagePath)) {
                        imagePath = path
                        Toaster.getInstance().toastInDebug("压缩失败")
                    }

                    // The upload is started back on the main thread.
                    Handler(Looper.getMainLooper()).post {
                        mPresenter.uploadImage(imagePath, object :
                            TaskPresenter.ApplyCallback {
                            override fun onApplied() {
                                // Only a successful upload fills upContent, and taskJudge requires
                                // it, so a failed upload leaves the step incomplete.
                                mTaskValidateStepAdapter.datas[requestCode].upContent =
                                    mPresenter.uploadedImageUrl
                            }
                        })
                    }
                }.start()
            }
        }
    }

    /**
     * The layouts are inflated against the marquee to get its layout params but are not attached;
     * initView hands the three views to setViews.
     */
    private val informViews by lazy {
        val view1 = layoutInflater.inflate(
            R.layout.zb_header_taskdetails_inform,
            findViewById<UPMarqueeView>(R.id.upMarqueeView),
            false
        )
        val view2 = layoutInflater.inflate(
            R.layout.zb_header_taskdetails_inform2,
            findViewById<UPMarqueeView>(R.id.upMarqueeView),
            false
        )
        val view3 = layoutInflater.inflate(
            R.layout.zb_header_taskdetails_inform3,
            findViewById<UPMarqueeView>(R.id.upMarqueeView),
            false
        )

        mutableListOf(view1, view2, view3)
    }

    /**
     * Attaches the click handlers for the header, the side panel and the bottom bar. It runs on
     * every details load, so each call replaces the handlers set before.
     */
    fun initListenerNet() {
        val btnCopy = findViewById<TextView>(R.id.btnCopy)
        btnCopy.setOnClickListener {
            // Copies task_no, the number shown after 编号 in tv_desc.
            CopyUtils.copyText(mData.task_no)
            Toast.makeText(
                ActivityStackManager.getApplication(),
                "任务ID已经复制在您的粘贴板了！",
                Toast.LENGTH_SHORT
            ).show()
        }
        var btnCollect = findViewById<ImageView>(R.id.btnCollect)
        btnCollect.setOnClickListener(
            btnCollect@{
                // toggleCollect is given the icon so that it can update it itself.
                mCachePresenter.toggleCollect(mData, findViewById<ImageView>(R.id.btnCollect))
            }
        )
//点击跳转新人接单须知
        val btNewOrderInstructions = findViewById<TextView>(R.id.btn_new_orders_instructions)
        btNewOrderInstructions.setOnClickListener {
            // Every info link hides the side panel before opening its page, so returning lands on
            // the plain details.
            val layout_root_right = findViewById<FrameLayout>(R.id.layout_root_right)
            layout_root_right.visibility = View.GONE
            WebViewActivity.to(
                this,
                "新人接单须知",
                ApiConfig.newOrdersInstructionsUrl()
            )
        }
        //点击跳转接单规则
        val btn_take_orders_rule = findViewById<TextView>(R.id.btn_take_orders_rule)
        btn_take_orders_rule.setOnClickListener {
            val layout_root_right = findViewById<FrameLayout>(R.id.layout_root_right)
            layout_root_right.visibility = View.GONE
            WebViewActivity.to(
                this,
                "接单规则",
                ApiConfig.takeOrdersRuleUrl()
            )
        }
        //点击跳转免责声明
        val btn_statement = findViewById<TextView>(R.id.btn_statement)
        btn_statement.setOnClickListener {
            val layout_root_right = findViewById<FrameLayout>(R.id.layout_root_right)
            layout_root_right.visibility = View.GONE
            WebViewActivity.to(
                this,
                "免责声明",
                ApiConfig.statementUrl()
            )
        }
        val btn_back = findViewById<MyImageView>(R.id.btn_back)
        btn_back.setOnClickListener {
            finish()
        }
        //头像跳转
        val imgHead = findViewById<RoundedImageView>(R.id.img_head)
        imgHead.setOnClickListener{

        }
        //规则
        val btn_rule = findViewById<TextView>(R.id.btn_rule)
        btn_rule.setOnClickListener {
            // btn_rule opens the side panel, and a tap anywhere on the panel closes it again.
            val layout_root_right = findViewById<FrameLayout>(R.id.layout_root_right)
            layout_root_right.visibility = View.VISIBLE
        }
        //关闭右侧框
        val layout_root_right = findViewById<FrameLayout>(R.id.layout_root_right)
        layout_root_right.setOnClickListener {
            val layout_root_right = findViewById<FrameLayout>(R.id.layout_root_right)
            layout_root_right.visibility = View.GONE
        }

        var btnApply = findViewById<LinearLayout>(R.id.btnApply)
        btnApply.setOnClickListener(
            btnApply@{
                // What a tap does depends on the current apply_task_status; see taskJudge.
                taskJudge()
            }
        )
    }

    /**
     * Registers the result and refresh listeners and sets up the toolbar fade; the toolbar
     * background starts fully transparent.
     */
    override fun initListener() {
        register()
        val boxTools = findViewById<ConstraintLayout>(R.id.boxTools)
        // mutate() gives this view its own drawable state, so changing the alpha does not change
        // other views that share the same background resource.
        val toolsBackground: Drawable = boxTools.background.mutate()
        toolsBackground.alpha = 0

        // 随滚动距离渐变顶部工具栏背景透明度
        findViewById<NestedScrollView>(R.id.mNestedScrollView).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, x, y, oldx, oldy ->
                val height = DensityUtils.dp2px(75f)
                // Fades the toolbar over the first 75 dp of scrolling.
                val boxTools = findViewById<ConstraintLayout>(R.id.boxTools)
                val toolsBackground: Drawable = boxTools.background.mutate()
                when {
                    y <= 0 -> {
                        toolsBackground.alpha = 0
                    }
                    y in 1..height -> {
                        // Example: with a 150 px range, y = 75 gives 0.5 × 255 = 127.5, truncated
                        // to 127; scrolling past the range makes it fully opaque.
                        val alpha: Int = ((y * 1.0f / height) * 1.0f * 255).toInt()
                        toolsBackground.alpha = alpha
                    }
                    else -> {
                        toolsBackground.alpha = 255
                    }
                }
            }
        )
    }

    fun taskJudge() {
        // Status "1" builds and submits the proof; every other status applies, first warning if
        // another task is still running.
        when (mData.apply_task_status) {
            "1" -> {
                val submitJson = JSONObject()
                submitJson.put("user_task_id", mPresenter.userTaskId)

                val stepArray = JSONArray()
                // Every validate step needs a non-empty upContent. The first step without one
                // shows a toast naming that step and ends the method before anything is sent. If
                // datas is null, an empty content array is submitted.
                mTaskValidateStepAdapter.datas?.let {
                    for (data in it) {
                        if (TextUtils.isEmpty(data.upContent)) {
                            if (data.id != ZB_TaskValidateStepAdapter.TASK_STEP_AUDIT_INFO) {
                                Toast.makeText(
                                    ActivityStackManager.getApplication(),
                                    "请完成步骤${data.step}手机截图!",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                Toast.makeText(
                                    ActivityStackManager.getApplication(),
                                    "请完成步骤${data.step}输入${data.content}!",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            return
                        }
                        val stepJson = JSONObject()
                        stepJson.put("id", data.id)
                        stepJson.put("text", data.text)
                        // For image steps, content is the uploaded URL and desc is the step's own
                        // desc. For TASK_STEP_AUDIT_INFO steps the roles swap: content keeps the
                        // step's content, and desc carries the text the user entered.
                        if (data.id != ZB_TaskValidateStepAdapter.TASK_STEP_AUDIT_INFO) {
                            stepJson.put("content", data.upContent)
                            stepJson.put("desc", data.desc)
                        } else {
                            stepJson.put("content", data.content)
                            stepJson.put("desc", data.upContent)
                        }
                        stepArray.put(stepJson)
                    }
                }
                // The final shape is {"user_task_id": …, "content": [{"id", "text", "content",
                // "desc"}, …]}.
                submitJson.put("content", stepArray)
                LogUtils.e("content", submitJson.toString())
                mPresenter.submitTask(
                    submitJson.toString(),
                    object : TaskPresenter.FinishCallback {
                        override fun onFinish(code: String) {
                            // code is parsed as a Long time value and formatted as month, day and
                            // hour inside a colored font tag; a non-numeric code throws
                            // NumberFormatException.
                            val desc =
                                 ("广告主将在" + "<font color='#FD3C27'>" +
                                         DateUtils.getTime(
                                             code.toLong(),
                                             DateUtils.FormatType.MM月dd日HH点
                                         ) + "</font>" + "内审核任务，\n通过后直接返奖到账户余额。")
                            TaskStateDialog.builder(this@ZB_TaskDetailsActivity)
                                .addTitle("提交成功")
                                .addDesc(desc)
                                .addDismissListener(object : TaskStateDialog.DismissListener {
                                    // Closing the dialog refreshes both the task list and the home
                                    // screen, then closes this screen.
                                    override fun onAction() {
                                        EventBus.get().post("ZB_LIST_REFRESH_KEY", "")
                                        EventBus.get().post("ZB_HOME_REFRESH_KEY", "")
                                        finish()
                                    }
                                })
                                .show()
                        }
                    })
            }
            else -> {
                if (isHas) {
                    // In the dialog, one action applies anyway and the other opens the running
                    // task through oldTaskId, which is set whenever isHas is true.
                    TaskUnfinishedDialog(this)
                        .addWorkCListener(object : TaskUnfinishedDialog.WorkCListener {
                            override fun onAction() {
                                applyTask()
                            }
                        })
                        .addContinueListener(object :
                            TaskUnfinishedDialog.ContinueListener {
                            override fun onAction() {
                                SDKManager.get().startZBaonTaskDetailsWithUI(oldTaskId,OrderType.ORDER.code())
                            }
                        })
                        .show()

                } else {
                    applyTask()
                }
            }
        }
    }

    fun applyTask() {
        // On success, the home screen is refreshed and the details are loaded again, so the bottom
        // bar reflects the new status.
        mPresenter.applyTask(false,taskId, object : TaskPresenter.ApplyCallback {
            override fun onApplied() {
                isNext = false
                EventBus.get().post("ZB_HOME_REFRESH_KEY", "")
                initData()
            }
        })
    }

    override fun isStatusBarIsDark() = false

    override fun enableToolbar() = false

    /**
     * A single shared listener for btnChange in status "5"; it only tells the user to apply first.
     */
    object ApplyFirstClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            Toast.makeText(ActivityStackManager.getApplication(), "请先报名任务", Toast.LENGTH_SHORT).show()
        }
    }
}
