/*
 * Shows one CPA task's details, lets the user apply for it, run it and submit proof, and then
 * shows the award or review result. The flow is initView, then initData, which calls
 * getCpaTaskDetails, then TaskDetailsLoadListener.onLoaded. onLoaded fills the views and picks the
 * bottom panel from step_status, and the panel's button leads to taskJudge and then applyTask or
 * submitTask through the presenter. Images picked for validate steps come back through the result
 * listener, are compressed on a worker thread and are uploaded on the main thread. The companion
 * mData, the own ownData copy, the shared timer field and the TaskAttacher form the state that
 * these paths read and write.
 */
package com.yj.zbsdk.module.cpa

import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.manager.DataManager
import com.yj.zbsdk.core.constant.OrderType
import com.yj.zbsdk.core.event.ResultKeys as ActivityEvents
import com.yj.zbsdk.core.event.ResultListener as ActivityResultListener
import com.yj.zbsdk.core.event.ActivityResult
import com.yj.zbsdk.core.image.ImageLoader
import com.yj.zbsdk.core.permission.PermissionCallback
import com.yj.zbsdk.core.permission.PermissionUtils
import com.yj.zbsdk.core.http.DownloadManager as RequestManager
import com.yj.zbsdk.core.task.TaskAttacher
import com.yj.zbsdk.core.presenter.CPA_TaskDetailsActivityPresenter

import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.yj.zbsdk.R
import com.yj.zbsdk.SDKManager
import com.yj.zbsdk.SDKManager.CpaTaskDetailsListener
import com.yj.zbsdk.adapter.CPA_TaskDetailsDayAdapter
import com.yj.zbsdk.adapter.CPA_TaskStepAdapter
import com.yj.zbsdk.adapter.CPA_TaskValidateStepAdapter
import com.yj.zbsdk.core.base.BaseActivity
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.core.manager.ConfigManager
import com.yj.zbsdk.core.permission.Permission
import com.yj.zbsdk.core.utils.AntiEmulator.VirtualUtils
import com.yj.zbsdk.core.utils.BitmapUtils
import com.yj.zbsdk.core.utils.CopyUtils
import com.yj.zbsdk.core.utils.DateUtils
import com.yj.zbsdk.core.utils.EventBus
import com.yj.zbsdk.core.utils.FileUtils
import com.yj.zbsdk.core.utils.GpuInfoUtil
import com.yj.zbsdk.core.utils.NetVerifyUtils
import com.yj.zbsdk.core.utils.PathUtils
import com.yj.zbsdk.core.utils.ToastUtil
import com.yj.zbsdk.core.utils.Toaster
import com.yj.zbsdk.core.utils.Utils
import com.yj.zbsdk.core.utils.sp.SPUtils
import com.yj.zbsdk.core.view.recylerview.CofferRecycleView
import com.yj.zbsdk.core.view.roundedImageView.RoundedImageView
import com.yj.zbsdk.data.cpa_taskdetails.CpaTaskDetailsData
import com.yj.zbsdk.data.cpa_taskdetails.CpaTaskDetailsInfo
import com.yj.zbsdk.data.cpa_taskdetails.TaskValidateSteps
import com.yj.zbsdk.decoration.CommonItemDecoration
import com.yj.zbsdk.dialog.CpaAnswerErrorTipsDialog
import com.yj.zbsdk.dialog.CpaAwardTipsDialog
import com.yj.zbsdk.dialog.TaskStateDialog
import com.yj.zbsdk.dialog.TaskUnfinishedDialog
import com.yj.zbsdk.utils.DensityUtils
import com.yj.zbsdk.view.CustomProgressBar
import com.yj.zbsdk.view.UPMarqueeView

import org.json.JSONArray
import org.json.JSONObject

/**
 * Activity for a single task whose id comes from the "id" extra. The screen is rebuilt on every
 * details load, so onLoaded has to tolerate running many times on the same instance: after an
 * apply, on a refresh event, and on the first open.
 */
class CPA_TaskDetailsActivity : BaseActivity() {

    companion object {
        /**
         * This one field is shared by every instance of the activity. onLoaded sets it, a later
         * load in another instance replaces it, and onResume puts back this instance's own
         * details. Reading it before the first load throws
         * UninitializedPropertyAccessException, and the click handlers, taskJudge, onResume and
         * the step adapter listener all read it directly.
         */
        lateinit var mData: CpaTaskDetailsData
    }

    /**
     * Receives activity results under RESULT_KEY. The request code is the validate step position
     * that pickPicture passed, so it indexes straight into mTaskValidateStepAdapter.datas to find
     * the step that asked for the image.
     */
    val listener = object : ActivityResultListener<ActivityResult> {
        override fun onResult(result: ActivityResult) {
            val data = result.intent()
            if (data != null) {
                val position = result.requestCode()
                // Only an OK result that carries a content Uri is handled. A cancelled pick, or
                // one without data, leaves the step unchanged.
                if (result.resultCode() == RESULT_OK && data.data != null) {
                    // The Uri string goes into user_content first and the adapter is refreshed, so
                    // the picked image can show at once, before compression and upload finish.
                    val introduction = mTaskValidateStepAdapter.datas[position] as TaskValidateSteps
                    introduction.user_content = data.data.toString()

                    mTaskValidateStepAdapter.notifyDataSetChanged()
                    val picturePath = PathUtils.getPath(data.data, this@CPA_TaskDetailsActivity)
                    // Compression runs off the main thread. Its result is handed back through a
                    // main-looper Handler because the presenter upload and the adapter data are
                    // then touched from the UI thread.
                    Thread {
                        //压缩图片 然后上传
                        var filePath: String? = picturePath
                        val dir = ActivityStackManager.getApplicationContext().filesDir.path
                        // The name depends on appId, userId and the step position, so a new pick
                        // for the same step writes over that step's previous compressed file.
                        val fileName = dir + "/" + ConfigManager.getInstance().appId + "_" + ConfigManager.getInstance().userId + "_" + position + "_audio_screenshot" + ".jpg"

                        // Writes a compressed copy with the arguments 480, 800 and 80. If this
                        // reports failure, filePath keeps the path that PathUtils resolved from
                        // the Uri, so the original file is uploaded instead of failing the step.
                        val isSuccess = BitmapUtils.compressFile(picturePath, 480, 800, 80, fileName)
                        if (isSuccess) {
                            filePath = fileName
                        } else {
                            Toaster.getInstance().toastInDebug("压缩失败")
                        }

                        Handler(Looper.getMainLooper()).post(Runnable {
                            // The step counts as answered only after the upload callback succeeds.
                            // The step's answer is then copied from mPresenter.answer, and
                            // taskJudge checks exactly this field when deciding whether the step
                            // is complete.
                            mPresenter.uploadScreenshot(filePath!!, object : CPA_TaskDetailsActivityPresenter.ApplyCallback {
                                override fun onSuccess() {
                                    (mTaskValidateStepAdapter.datas[position] as TaskValidateSteps).answer = mPresenter.answer
                                }
                            })
                        })
                    }.start()
                }
            }
        }
    }
    /**
     * True only when step_status is "1" and another task is in progress with a positive countdown.
     * taskJudge uses it to choose between the unfinished-task dialog and a direct apply, and the
     * countdown's onFinish clears it.
     */
    var isHas: Boolean = false
    /**
     * Becomes true after the first successful load, so attacher.attach runs once per activity even
     * though onLoaded repeats after refreshes and applies.
     */
    var isFirst: Boolean = false
    /**
     * This instance's own copy of the loaded details. onResume copies it back into the shared
     * companion field in case another instance has overwritten mData in the meantime.
     */
    private var ownData: CpaTaskDetailsData? = null
    /**
     * Set only together with isHas = true. Read by the unfinished-task dialog to abandon or reopen
     * that earlier task, so it must not be read while isHas is false.
     */
    lateinit var oldTaskId: String
    /**
     * Hooks up the activity-result listener and a refresh event. Posting
     * ZB_TASK_DETAILS_REFRESH_KEY reloads the details through initData, and the event registration
     * is bound to this activity.
     */
    private fun register() {
        addListener(ActivityEvents.RESULT_KEY, listener)
        EventBus.get().register("ZB_TASK_DETAILS_REFRESH_KEY", "") { s: String -> this@CPA_TaskDetailsActivity.initData() }.bind(this)

    }

    // 位置管理者

    private var mLocationManager: LocationManager? = null

    /**
     * Receives the GPS updates requested below but ignores every callback. The coordinates
     * actually used come from getLastKnownLocation, and onDestroy unregisters this listener.
     */
    private var locationListener: LocationListener = NoOpLocationListener()
    class NoOpLocationListener : LocationListener {
        override fun onLocationChanged(location: Location) {
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }

        override fun onProviderEnabled(provider: String?) {
        }

        override fun onProviderDisabled(provider: String?) {
        }
    }

    /**
     * Returns a two-element list, [longitude, latitude] as strings, that starts as ["UNKNOWN",
     * "UNKNOWN"]. With both location permissions granted, it registers for GPS updates every 60 s
     * or 1 m and keeps the most accurate last-known fix across all providers. Without the
     * permissions it starts a permission request whose callback repeats the same lookup. Any
     * exception is swallowed, and the list is returned as filled so far.
     */
    private fun initLocationManagerByGps(): ArrayList<String>{
        var location:Location? = null
        val lonLat = arrayListOf<String>()
        lonLat.add("UNKNOWN")
        lonLat.add("UNKNOWN")
        try {
            if (PermissionUtils.hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) &&
                    PermissionUtils.hasPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                if (mLocationManager == null) {
                    mLocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                }
                mLocationManager!!.requestLocationUpdates(               //根据GPS更新位置监听
                        LocationManager.GPS_PROVIDER,       // provider
                        60 * 1000L,                // minTime
                        1.0F,                       // minDistance
                        locationListener            // listener
                )
                val allProviders = mLocationManager!!.getAllProviders()
                var lastKnown: Location?
                for (provider in allProviders) {
                    lastKnown = mLocationManager!!.getLastKnownLocation(provider)
                    if (lastKnown == null) continue
                    // A smaller getAccuracy value means a tighter radius, so it wins. For example,
                    // with a gps fix at 5 m and a network fix at 40 m, the gps fix is kept
                    // whatever the provider order.
                    if (location == null || lastKnown!!.getAccuracy() < location!!.getAccuracy()) {
                        location = lastKnown
                    }
                }
                if (location != null) {
                    Log.e("XXXXXXX11", location.longitude.toString())
                    Log.e("XXXXXXX11", location.latitude.toString())
                    lonLat.set(0,location.longitude.toString())
                    lonLat.set(1,location.latitude.toString())

                }
            } else {

                // The callback repeats the registration and the best-fix search, and writes into
                // the same lonLat list object that this method returns.
                PermissionUtils.request().permissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION)
                        .callback(object : PermissionCallback {
                            override fun onResult(deniedList: MutableList<Permission>?) {
                                if (mLocationManager == null) {
                                    mLocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                                }
                                mLocationManager!!.requestLocationUpdates(               //根据GPS更新位置监听
                                        LocationManager.GPS_PROVIDER,   //provider
                                        60 * 1000L,                // minTime
                                        1.0F,                       // minDistance
                                        locationListener            // listener
                                )
                                val allProviders = mLocationManager!!.getAllProviders()
                                var lastKnown: Location?
                                var bestLocation:Location? = null

                                for (provider in allProviders) {
                                    lastKnown = mLocationManager!!.getLastKnownLocation(provider)
                                    if (lastKnown == null) continue
                                    if (bestLocation == null || lastKnown!!.getAccuracy() < bestLocation!!.getAccuracy()) {
                                        bestLocation = lastKnown
                                    }
                                }
                                if (bestLocation != null)
                                {
                                    Log.e("XXXXXXX11", bestLocation.longitude.toString())
                                    Log.e("XXXXXXX11", bestLocation.latitude.toString())
                                    lonLat.set(0,bestLocation.longitude.toString())
                                    lonLat.set(1,bestLocation.latitude.toString())
                                }
                            }
                        })
            }
        } catch (e: Exception) {
        }
        return lonLat

    }
    override fun isStatusBarIsDark(): Boolean {
        return false;
    }
    /**
     * 打开相册
     */
    private fun pickPicture(position: Int) {
        try {
            var intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            startActivityForResult(intent, position)
        } catch (e: Exception) {
            var intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            startActivityForResult(intent, position)
        }
    }
    /**
     * Read once from the "source" extra, defaulting to 0, and passed to every details request.
     */
    val source by lazy {
        intent.getIntExtra("source", 0)
    }
    override fun onBindLayout(): Int {
        return R.layout.zb_cpa_activity_task_details
    }
    /**
     * Assigned in initView from the "id" extra, or "0" when absent. initData and applyTask both
     * read it, so initView must run before either of them.
     */
    lateinit var taskId:String
    /**
     * @description 准备数据
     */
    override fun initData() {
        SDKManager.get().getCpaTaskDetails(taskId, source, TaskDetailsLoadListener(this))
    }

    /**
     * @description 加载详情回调
     *
     */
    class TaskDetailsLoadListener(val activity: CPA_TaskDetailsActivity) : CpaTaskDetailsListener {
        /**
         * A null info means the task is no longer available. The user is told, the home list is
         * asked to refresh, and the activity finishes without touching any other state.
         */
        override fun onLoaded(info: CpaTaskDetailsInfo?) {
            if (info == null) {
                Toast.makeText(ActivityStackManager.getApplication(), "该任务已失效！", Toast.LENGTH_SHORT).show()
                EventBus.get().post("ZB_HOME_REFRESH_KEY", "")
                activity.finish()
                return
            }

            //详情信息数据
            mData = info.cpaTaskDetailsData
            activity.ownData = mData

            // Click handlers for copy, continue and apply are bound only here, after data exists,
            // because their handlers read mData and the presenter's userTaskId.
            activity.initListenerNet()
            if (!activity.isFirst){
                activity.attacher.attach(activity, mData)
            }
            activity.isFirst = true
            //详情信息
            activity.mPresenter.userTaskId = mData.userTaskId
            activity.findViewById<TextView>(R.id.tv_title).text = mData.title
            activity.findViewById<TextView>(R.id.tv_price).text = mData.task_info.price
            activity.findViewById<TextView>(R.id.tv_unit).text = activity.getUnit(mData.task_info.is_coin)
            // Maps task_type to its label: 1, 2 and 3 each have a label, and any other value gives
            // an empty string.
            var task_type = when(mData.task_info.task_type){
                1->{
                    "免审"
                }
                2->{
                    "答题"
                }
                3->{
                    "截图"
                }
                else -> {
                    ""
                }
            }
            // For example, task_type 2 and task_no "A1" give "答题 | 编号 A1". An unknown type gives "
            // | 编号 A1".
            activity.findViewById<TextView>(R.id.tv_desc).text = task_type + " | 编号 " + mData.task_info.task_no
            // head_img is treated as a path relative to ApiConfig's base URL and is appended to it
            // directly.
            ImageLoader.getInstance().load(ApiConfig.getBaseUrl() + mData.head_img, activity.findViewById<RoundedImageView>(R.id.img_head))
            if (TextUtils.isEmpty((mData.task_info.task_introduce))){
                activity.findViewById<FrameLayout>(R.id.fl_task_tips).visibility = View.GONE

            }else{
                activity.findViewById<FrameLayout>(R.id.fl_task_tips).visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.tv_task_tips).text = mData.task_info.task_introduce
            }

            //流程适配器
            activity.mDayAdapter.setList(mData.steps)
            //任务步骤适配器
            if (mData.task_info.task_steps == null || mData.task_info.task_steps!!.isEmpty()){
                activity.findViewById<FrameLayout>(R.id.fl_steps).visibility = View.GONE

            }else{
                activity.findViewById<FrameLayout>(R.id.fl_steps).visibility = View.VISIBLE
                activity.mTaskStepAdapter.setList(mData.task_info.task_steps)
            }
            activity.findViewById<LinearLayout>(R.id.box_down_count).visibility = View.GONE
            // The validate-step adapter is given the status through a static setter before the
            // panel is chosen, so items bound afterwards can depend on it.
            CPA_TaskValidateStepAdapter.setApplyTaskStatus(mData.step_status)
            //任务面板
            when (mData.step_status) {
                //未开始
                "1" -> {
                    if (mData.task_info.validate_steps == null || mData.task_info.validate_steps!!.isEmpty()){
                        activity.findViewById<FrameLayout>(R.id.fl_validate_step).visibility = View.GONE

                    }else{
                        activity.findViewById<FrameLayout>(R.id.fl_validate_step).visibility = View.VISIBLE
                        activity.mTaskValidateStepAdapter.setList(mData.task_info.validate_steps)
                    }


                    //立即抢任务按钮
                    activity.findViewById<LinearLayout>(R.id.btnApply).visibility = View.VISIBLE
                    activity.findViewById<TextView>(R.id.tvDownProgress).text = "立即抢任务"

                    //任务剩余时间
                    activity.findViewById<TextView>(R.id.tvNormalTime).visibility = View.GONE

                    //任务进度
                    activity.findViewById<FrameLayout>(R.id.boxDownProgress).visibility = View.GONE
                    //进行中的任务
                    if (mData.doing_id != "0" &&mData.doing_count_down > 0){
                        activity.isHas = true
                        activity.oldTaskId = mData.doing_id
                        activity.findViewById<LinearLayout>(R.id.box_down_count).visibility = LinearLayout.VISIBLE
                        activity.startCountDown(mData.doing_count_down)
                    }else{
                        activity.isHas =  false
                        activity.findViewById<LinearLayout>(R.id.box_down_count).visibility = LinearLayout.GONE
                    }
                    //前往完成
                    activity.findViewById<LinearLayout>(R.id.box_down_count).setOnClickListener(StartTaskClickListener(mData))

                }
                //已开始
                "2" -> {
                    if (mData.task_info.validate_steps == null || mData.task_info.validate_steps!!.isEmpty()){
                        activity.findViewById<FrameLayout>(R.id.fl_validate_step).visibility = View.GONE
                    }else{
                        activity.findViewById<FrameLayout>(R.id.fl_validate_step).visibility = View.VISIBLE
                        activity.mTaskValidateStepAdapter.setList(mData.task_info.validate_steps)
                    }

                    // countDown is in seconds, as the timer below multiplies it by 1000. Zero or a
                    // negative value goes straight to the timed-out panel.
                    val countDown = mData.countDown
                    if (countDown > 0){
                        //倒计时时间
                        val time = DateUtils.getNumberTime(countDown.toString(), DateUtils.FormatType.HHmmss)
                        // When the attacher reports the task as not done, the user is offered
                        // "继续任务". Once it is done, the submit button shows, and a task_type 1
                        // task, which has no validate steps, is submitted immediately with an
                        // empty validate_steps array.
                        if (!activity.attacher.isTaskDone()) {
                            //继续任务
                            activity.findViewById<LinearLayout>(R.id.btnApply).visibility = View.GONE
                            activity.findViewById<FrameLayout>(R.id.boxDownProgress).visibility = View.VISIBLE
                            activity.findViewById<TextView>(R.id.tvDownProgress).text = "继续任务"
                            activity.findViewById<TextView>(R.id.tvNormalTime1).visibility = View.VISIBLE
                        }else {
                            //提交按钮
                            activity.findViewById<LinearLayout>(R.id.btnApply).visibility = View.VISIBLE
                            activity.findViewById<TextView>(R.id.tvNormalTips).text = "立即提交"
                            activity.findViewById<TextView>(R.id.tvNormalTime).visibility = View.VISIBLE
                            //任务进度
                            activity.findViewById<FrameLayout>(R.id.boxDownProgress).visibility = View.GONE
                            if (mData.task_info.task_type == 1) {
                                val submitJson = JSONObject()
                                submitJson.put("user_task_id", activity.mPresenter.userTaskId)
                                submitJson.put("system_info", DataManager.getInstance().systemInfo)
                                submitJson.put("validate_steps",  JSONArray())
                                val submitStr = submitJson.toString()
                                activity.submitTask(submitStr)
                            }
                        }
                        // The timer field is shared with startCountDown, so any running timer is
                        // cancelled before it is replaced. Without this, a reload would leave two
                        // timers writing to the views.
                        activity.timer?.cancel()
                        // For example, countDown 90 becomes 90000 ms with a tick each second. Each
                        // tick shows the remaining whole seconds in both time views, and the
                        // finish callback turns the panel into the disabled timed-out state.
                        activity.timer = object : CountDownTimer(1000L * mData.countDown, 1000){
                            override fun onFinish() {
                                activity.findViewById<FrameLayout>(R.id.boxDownProgress).visibility = View.GONE
                                activity.findViewById<TextView>(R.id.tvNormalTips).visibility = View.VISIBLE
                                activity.findViewById<TextView>(R.id.tvNormalTips).text = "已超时"
                                activity.findViewById<TextView>(R.id.tvNormalTime).visibility = View.GONE
                                activity.findViewById<LinearLayout>(R.id.btnApply).visibility = View.VISIBLE
                                activity.findViewById<LinearLayout>(R.id.btnApply).isEnabled = false
                                activity.findViewById<LinearLayout>(R.id.btnApply).setBackgroundResource(R.drawable.zb_bg_5dp_audit)

                            }

                            override fun onTick(millisUntilFinished: Long) {
                                val numberTime = DateUtils.getNumberTime((millisUntilFinished / 1000).toString(), DateUtils.FormatType.HHmmss)
                                activity.findViewById<TextView>(R.id.tvNormalTime).text = "任务剩余时间" + numberTime
                                activity.findViewById<TextView>(R.id.tvNormalTime1).text = "任务剩余时间" + numberTime
                            }
                        }
                        activity.timer?.start()
                    }else{
                        activity.findViewById<FrameLayout>(R.id.boxDownProgress).visibility = View.GONE
                        activity.findViewById<TextView>(R.id.tvNormalTips).visibility = View.VISIBLE
                        activity.findViewById<TextView>(R.id.tvNormalTips).text = "已超时"
                        activity.findViewById<TextView>(R.id.tvNormalTime).visibility = View.GONE
                        activity.findViewById<LinearLayout>(R.id.btnApply).visibility = View.VISIBLE
                        activity.findViewById<LinearLayout>(R.id.btnApply).isEnabled = false
                        activity.findViewById<LinearLayout>(R.id.btnApply).setBackgroundResource(R.drawable.zb_bg_5dp_audit)

                    }


                }
                "3" -> {

                    activity.findViewById<FrameLayout>(R.id.fl_validate_step).visibility = View.GONE
                    //任务进度不显示
                    activity.findViewById<FrameLayout>(R.id.boxDownProgress).visibility = View.GONE
                    activity.findViewById<TextView>(R.id.tvNormalTips).visibility = View.VISIBLE
                    activity.findViewById<TextView>(R.id.tvNormalTips).text = "暂无任务开启"
                    activity.findViewById<TextView>(R.id.tvNormalTime).visibility = View.GONE
                    activity.findViewById<LinearLayout>(R.id.btnApply).visibility = View.VISIBLE
                    activity.findViewById<LinearLayout>(R.id.btnApply).isEnabled = false
                    activity.findViewById<LinearLayout>(R.id.btnApply).setBackgroundResource(R.drawable.zb_bg_5dp_audit)

                }
                "4" -> {

                    activity.findViewById<FrameLayout>(R.id.fl_validate_step).visibility = View.GONE
                    //任务进度不显示
                    activity.findViewById<FrameLayout>(R.id.boxDownProgress).visibility = View.GONE
                    activity.findViewById<TextView>(R.id.tvNormalTips).visibility = View.VISIBLE
                    activity.findViewById<TextView>(R.id.tvNormalTips).text = "暂无任务开启"
                    activity.findViewById<TextView>(R.id.tvNormalTime).visibility = View.GONE
                    activity.findViewById<LinearLayout>(R.id.btnApply).visibility = View.VISIBLE
                    activity.findViewById<LinearLayout>(R.id.btnApply).isEnabled = false
                    activity.findViewById<LinearLayout>(R.id.btnApply).setBackgroundResource(R.drawable.zb_bg_5dp_audit)

                }
                "5" -> {

                    activity.findViewById<FrameLayout>(R.id.fl_validate_step).visibility = View.GONE
                    //任务进度不显示
                    activity.findViewById<FrameLayout>(R.id.boxDownProgress).visibility = View.GONE
                    activity.findViewById<TextView>(R.id.tvNormalTips).visibility = View.VISIBLE
                    activity.findViewById<TextView>(R.id.tvNormalTips).text = "审核中"
                    activity.findViewById<TextView>(R.id.tvNormalTime).visibility = View.GONE
                    activity.findViewById<LinearLayout>(R.id.btnApply).visibility = View.VISIBLE
                    activity.findViewById<LinearLayout>(R.id.btnApply).isEnabled = false
                    activity.findViewById<LinearLayout>(R.id.btnApply).setBackgroundResource(R.drawable.zb_bg_5dp_audit)

                }
            }
        }


    }

    /**
     * Opens the task given by doing_id through the SDK. The data is fixed when the listener is
     * created, not read at click time.
     */
    private class StartTaskClickListener(private val data: CpaTaskDetailsData) : View.OnClickListener {

        override fun onClick(v: View) {
            SDKManager.get().startCpaTaskDetailsWithUI(data.doing_id, OrderType.ORDER.value)
        }
    }
    /**
     * An is_coin value of 1 means coins, and every other value means yuan.
     */
    fun getUnit(unitType:Int):String{
        return if (unitType == 1) "金币" else "元"

    }
    /**
     *  复制任务编号到剪贴板
     */
    private class CopyTaskIdClickListener : View.OnClickListener {

        companion object {

            /**
             * A single shared instance. It holds no state of its own, so every activity can use
             * the same one.
             */
            val COPY_TASK_ID = CopyTaskIdClickListener()
        }

        override fun onClick(v: View) {
            CopyUtils.copyText(mData.task_info.task_no)
            Toast.makeText(ActivityStackManager.getApplication(), "任务ID已经复制在您的粘贴板了！", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Applies for the task with taskId, coordinates, SIM strength and the saved file content. If
     * canGps is set and GPS is off, the location settings screen opens and nothing is sent. On
     * success the details are reloaded, the panel switches to progress, the home list refreshes,
     * the task starts 500 ms later, and checkTask runs ip_duration seconds later, for example 30
     * gives 30000 ms.
     */
    fun applyTask(){
        if (ConfigManager.getInstance().canGps){
            // mLocationManager is assigned in initView and cleared only in onDestroy, so this
            // relies on initView having run.
            if (mLocationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                val lonLat = initLocationManagerByGps()
                mPresenter.applyTask(taskId,lonLat,strength,FileUtils.getFileContent(),object : CPA_TaskDetailsActivityPresenter.ApplyCallback {
                    override fun onSuccess() {
                        initData()
                        findViewById<FrameLayout>(R.id.boxDownProgress).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.btnApply).visibility = View.GONE
                        EventBus.get().post("ZB_HOME_REFRESH_KEY", "")
                        Handler(Looper.getMainLooper()).postDelayed({
                            attacher.startTask()
                        }, 500)
                        Handler(Looper.getMainLooper()).postDelayed({
                            mPresenter.checkTask(mPresenter.userTaskId)
                        }, ConfigManager.getInstance().ip_duration.toLong() * 1000)
                    }
                })
            } else {
                //用于打开手机设置
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(intent)
                ToastUtil.showToast("请打开GPS定位功能")
            }
        }else{
            // With canGps off, the literal strings "null" are sent as coordinates instead of a
            // location lookup.
            mPresenter.applyTask(taskId,arrayListOf("null","null"),strength,FileUtils.getFileContent(),object : CPA_TaskDetailsActivityPresenter.ApplyCallback {
                override fun onSuccess() {
                    initData()
                    findViewById<FrameLayout>(R.id.boxDownProgress).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.btnApply).visibility = View.GONE
                    EventBus.get().post("ZB_HOME_REFRESH_KEY", "")
                    Handler(Looper.getMainLooper()).postDelayed({
                        attacher.startTask()
                    }, 500)
                    Handler(Looper.getMainLooper()).postDelayed({
                        mPresenter.checkTask(mPresenter.userTaskId)
                    }, ConfigManager.getInstance().ip_duration.toLong() * 1000)
                }
            })
        }
    }
    /**
     * Handler for the bottom button. Status "2" builds and submits the proof, status "1" applies
     * (through the unfinished-task dialog when isHas is set), and any other status does nothing.
     */
    fun taskJudge(){
        Log.e("XXXXXX",mData.step_status.toString())
        when (mData.step_status) {
            //已开始
            "2" -> {
                if ( mData.task_info.task_type == 1) {
                    val submitJson = JSONObject()
                    submitJson.put("user_task_id", mPresenter.userTaskId)
                    submitJson.put("system_info", DataManager.getInstance().systemInfo)
                    submitJson.put("validate_steps", JSONArray())
                    val submitStr = submitJson.toString()
                    submitTask(submitStr)
                }else {
                    val submitJson = JSONObject()
                    submitJson.put("user_task_id", mPresenter.userTaskId)
                    submitJson.put("system_info", DataManager.getInstance().systemInfo)
                    val jsonArray = JSONArray()
                    // Steps are checked in order. The first step with an empty answer shows a
                    // toast with its 1-based number and aborts the whole submit, so, for example,
                    // a missing second step says 步骤2 and nothing is sent.
                    for (i in 0 until mTaskValidateStepAdapter.datas.size) {
                        val fileJson = JSONObject()
                        if (TextUtils.isEmpty((mTaskValidateStepAdapter.datas[i] as TaskValidateSteps).answer)) {
                            var type = (mTaskValidateStepAdapter.datas[i] as TaskValidateSteps).type
                            // The toast text depends on the step type compared with the adapter's
                            // type constants. Any type other than the three named ones is treated
                            // as a screenshot step.
                            if (type == CPA_TaskValidateStepAdapter.getTaskStepSubmitAnswer()) {
                                Toast.makeText(ActivityStackManager.getApplication(), "请完成步骤" + (i + 1) + "输入答案", Toast.LENGTH_SHORT).show()
                            } else if (type == CPA_TaskValidateStepAdapter.getTaskStepChooseAnswer()) {
                                Toast.makeText(ActivityStackManager.getApplication(), "请完成步骤" + (i + 1) + "选择答案", Toast.LENGTH_SHORT).show()
                            } else if (type == CPA_TaskValidateStepAdapter.getTaskStepSubmitContent()) {
                                Toast.makeText(ActivityStackManager.getApplication(), "请完成步骤" + (i + 1) + "输入验证信息", Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(ActivityStackManager.getApplication(), "请完成步骤" + (i + 1) + "手机截图!", Toast.LENGTH_SHORT).show()
                            }
                            return
                        } else {
                            // Each completed step is sent as img, text, type and answer, in
                            // adapter order.
                            fileJson.put("img", (mTaskValidateStepAdapter.datas[i] as TaskValidateSteps).img)
                            fileJson.put("text", (mTaskValidateStepAdapter.datas[i] as TaskValidateSteps).text)
                            fileJson.put("type", (mTaskValidateStepAdapter.datas[i] as TaskValidateSteps).type)
                            fileJson.put("answer", (mTaskValidateStepAdapter.datas[i] as TaskValidateSteps).answer)
                            jsonArray.put(fileJson)
                        }
                    }
                    submitJson.put("validate_steps", jsonArray)

                    val submitStr = submitJson.toString()
                    submitTask(submitStr)
                }
            }
            //未开始
            "1" -> {
               //进行中的任务
                if (isHas){
                    val dialog = TaskUnfinishedDialog(this)
                    dialog.addWorkCListener(object : TaskUnfinishedDialog.OnWorkListener {
                        override fun onWork() {
                            attacher.abandonTask(oldTaskId)
                            applyTask()
                        }


                    }).addContinueListener(object : TaskUnfinishedDialog.OnContinueListener {
                        override fun onContinue() {
                            SDKManager.get().startCpaTaskDetailsWithUI(oldTaskId, OrderType.ORDER.value)
                        }
                    }).show();
                }else{
                    applyTask()
                }

            }
        }
    }
    /**
     * Counts onResume calls. The first resume, right after creation, is skipped, so the
     * auto-submit check only runs when the user comes back to the screen.
     */
    var num = 0
    override fun initListener() {
        register()
        // A no-op listener on the avatar, so taps on it are consumed and do nothing.
        findViewById<RoundedImageView>(R.id.img_head).setOnClickListener(NoOpClickListener.NO_OP)
        findViewById<ImageView>(R.id.btn_back).setOnClickListener { finish() }
    }
    /**
     * Rebound on every load. The btnApply handler goes through taskJudge, which reads the status
     * from mData at click time.
     */
    fun initListenerNet() {
        findViewById<TextView>(R.id.btnCopy).setOnClickListener(CopyTaskIdClickListener.COPY_TASK_ID)
        findViewById<FrameLayout>(R.id.boxDownProgress).setOnClickListener { attacher.startTask() }
        findViewById<LinearLayout>(R.id.btnApply).setOnClickListener { taskJudge() }
    }
    /**
     * Created lazily with this activity. Its userTaskId is set in onLoaded and its answer is read
     * after screenshot uploads, so it carries state between these calls.
     */
    val mPresenter: CPA_TaskDetailsActivityPresenter by lazy {
        CPA_TaskDetailsActivityPresenter(this)
    }
    /**
     * Tracks the task the user is sent to do. It is attached once on the first load, started after
     * an apply or a continue tap, queried with isTaskDone, and released in onDestroy.
     */
    val attacher = TaskAttacher()
    /**
     * On each return to the screen, this instance's details are restored into the shared field and
     * any finished task is handled by the attacher. From the second resume on, a done task_type 1
     * task is submitted automatically. Exceptions in that check are swallowed, including a read of
     * mData before any load.
     */
    override fun onResume() {
        super.onResume()
        // Before the first load ownData is null, and mData keeps whatever value it already had.
        ownData?.let { mData = it }
        val isComplete = attacher.isComplete()
        if (isComplete) {
            attacher.handleComplete()
        }
        if (num>0 ){
            try {
                if(attacher.isTaskDone()){
                    //提交上报
                    if (mData.task_info.task_type == 1) {
                        val submitJson = JSONObject()
                        submitJson.put("user_task_id", mPresenter.userTaskId)
                        submitJson.put("system_info", DataManager.getInstance().systemInfo)
                        submitJson.put("validate_steps",  JSONArray())
                        val submitStr = submitJson.toString()
                        submitTask(submitStr)
                    }
                }
            } catch (e: Exception) {
            }
        }
        num++

    }

    /**
     * A single slot used both by startCountDown and by the status "2" countdown in onLoaded, so
     * starting one cancels the other. onDestroy cancels it.
     */
    var timer: CountDownTimer? = null

    /**
     * Takes seconds. For example, 120 runs 120000 ms, updates tv_down_count every second with the
     * remaining whole seconds, and at the end clears isHas and hides the box, so the apply button
     * then skips the unfinished-task dialog.
     */
    fun startCountDown(countDownTime: Int){
        timer?.cancel()
        timer = object : CountDownTimer(1000 * countDownTime.toLong(), 1000){
            override fun onFinish() {
                isHas = false
                findViewById<LinearLayout>(R.id.box_down_count).visibility = LinearLayout.GONE
            }

            override fun onTick(millisUntilFinished: Long) {
                val numberTime = DateUtils.getNumberTime((millisUntilFinished/1000).toString(), DateUtils.FormatType.HHmmss)
                findViewById<TextView>(R.id.tv_down_count).text = numberTime
            }
        }
        timer!!.start()
    }
    /**
     * Runs before initData because it sets taskId. It also sets up the marquee and the three
     * lists, the progress bar and a GL view rendered by GpuInfoUtil, the location manager that
     * applyTask uses, an asynchronous SIM strength lookup and the saved file content.
     */
    override fun initView() {
        taskId = intent.getStringExtra("id") ?: "0"
        findViewById<UPMarqueeView>(R.id.upMarqueeView).setViews(informViews)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.mDayRecyclerView).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.mDayRecyclerView).addItemDecoration(CommonItemDecoration(DensityUtils.dp2px(10f)))
        findViewById<RecyclerView>(R.id.mDayRecyclerView).adapter = mDayAdapter
        findViewById<CofferRecycleView>(R.id.mTaskStepRecyclerView).adapter = mTaskStepAdapter
        findViewById<CofferRecycleView>(R.id.mTaskValidateRecyclerView).adapter = mTaskValidateStepAdapter

        findViewById<CustomProgressBar>(R.id.progress).setProgress(0)
        findViewById<CustomProgressBar>(R.id.progress).setState(102)
        findViewById<GLSurfaceView>(R.id.gl).setEGLContextClientVersion(1)
        findViewById<GLSurfaceView>(R.id.gl).setEGLConfigChooser(8, 8, 8, 8, 0, 0)
        findViewById<GLSurfaceView>(R.id.gl).setRenderer(GpuInfoUtil())
        // 获取位置管理服务
        mLocationManager = Utils.getAppContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // strength keeps "UNKNOWN" until this callback runs, and applyTask sends whatever value
        // strength holds at that moment.
        VirtualUtils.getSimStrength { strength ->
            this@CPA_TaskDetailsActivity.strength = strength
        }

        // When the file content is empty, it is created from bbtUserId, so applyTask can send it
        // later.
        if (TextUtils.isEmpty(FileUtils.getFileContent())){
            FileUtils.getSaveFile(ConfigManager.getInstance().bbtUserId)
        }
    }
    var strength: String = "UNKNOWN"
    /**
     * The marquee rotates the notice view and the tips view. Both are inflated against the marquee
     * for layout parameters but are not attached by the inflater.
     */
    private val informViews: List<View> by lazy {
        val inflate_notice = layoutInflater.inflate(R.layout.zb_header_taskdetails_inform, findViewById<UPMarqueeView>(R.id.upMarqueeView), false)
        val inflate_tips = layoutInflater.inflate(R.layout.zb_header_taskdetails_inform4, findViewById<UPMarqueeView>(R.id.upMarqueeView), false)
        layoutInflater.inflate(R.layout.zb_header_taskdetails_inform3, findViewById<UPMarqueeView>(R.id.upMarqueeView), false)
        listOf(inflate_notice, inflate_tips)
    }


    val mDayAdapter : CPA_TaskDetailsDayAdapter by lazy {
         CPA_TaskDetailsDayAdapter(this, mutableListOf())
    }
    val mTaskStepAdapter : CPA_TaskStepAdapter by lazy {
        CPA_TaskStepAdapter(this, mutableListOf())
    }
    /**
     * Tapping a validate step follows a fixed order of checks. While the status is still "1" the
     * user is told to apply first; while the attacher reports the task as not done the user is
     * told to finish it first; only then is the image picker opened with the step position.
     */
    val mTaskValidateStepAdapter : CPA_TaskValidateStepAdapter by lazy {
        val adapter = CPA_TaskValidateStepAdapter(this, mutableListOf())
        adapter.listenr = object : CPA_TaskValidateStepAdapter.ItemClickListener {
            override fun <T> onItemClick(item: T, position: Int) {
                if (mData.step_status == "1") {
                    Toast.makeText(ActivityStackManager.getApplication(), "请先报名！", Toast.LENGTH_SHORT).show()
                    return
                }
                if (!attacher.isTaskDone()){
                    Toast.makeText(ActivityStackManager.getApplication(), "请先完成任务！", Toast.LENGTH_SHORT).show()
                    return
                }
                pickPicture(position)
            }
        }
        adapter
    }


    /**
     * Submits the proof JSON. The reply's "type" decides the outcome: "1" is accepted, "2" is a
     * wrong answer with the page left open, "3" is an error dialog that closes the page. A null
     * type, or any other value, shows nothing.
     */
    fun submitTask(submitStr:String){
        mPresenter.submitTask(submitStr,object : CPA_TaskDetailsActivityPresenter.SubmitCallback {
            override fun onFinish(result:String) {
                val type = NetVerifyUtils.getDataString(result,"type")
                val coinType = NetVerifyUtils.getDataString(result,"is_coin")
                val amount = NetVerifyUtils.getDataString(result,"amount")
                val endTime = NetVerifyUtils.getDataString(result,"validate_time")
                if (null != type) {
                    when (type) {
                        "1" -> {
                            // Resets the per-task keys, built from the task id, for install time
                            // and ended flag. Types "1" and "3" both clear them.
                            SPUtils.getInstance().put("cpa_install_time_" + CPA_TaskDetailsActivity.mData.id, -1L)
                            SPUtils.getInstance().put("cpa_key_task_is_end" + CPA_TaskDetailsActivity.mData.id, false)

                            // Task types 1 and 2 show the award dialog with the amount and unit,
                            // and any other type shows the review dialog with validate_time. Every
                            // branch refreshes home and finishes on dismiss or confirm.
                            if (mData.task_info.task_type === 1) {
                                CpaAwardTipsDialog.builder(this@CPA_TaskDetailsActivity).setAmount(amount).setUnit(if (coinType == "1") "金币" else "元").addConfirmListener(object : CpaAwardTipsDialog.AwardConfirmListener {
                                    override fun onConfirm() { //监听确定按钮事件
                                        EventBus.get().post("ZB_HOME_REFRESH_KEY", "")
                                        finish()
                                    }
                                }).show()
                            } else if (mData.task_info.task_type === 2) {
                                CpaAwardTipsDialog.builder(this@CPA_TaskDetailsActivity).setAmount(amount).setUnit(if (coinType == "1") "金币" else "元").addConfirmListener(object : CpaAwardTipsDialog.AwardConfirmListener {
                                    override fun onConfirm() { //监听确定按钮事件
                                        EventBus.get().post("ZB_HOME_REFRESH_KEY", "")
                                        finish()
                                    }
                                }).show()
                            } else {

                                // endTime is inserted inside a font tag, so the dialog's
                                // description has to be rendered as HTML for the colour to appear.
                                var des = "平台将在<font color='#FD3C27'>" + endTime + "</font>内审核任务，\n通过后将返奖到账户余额。"
                                TaskStateDialog.builder(this@CPA_TaskDetailsActivity)
                                    .addTitle("提交成功").addDesc(des).addDismissListener(object : TaskStateDialog.OnDismissListener {
                                        override fun onDismiss() {
                                            EventBus.get().post("ZB_HOME_REFRESH_KEY", "")
                                            finish()
                                        }
                                    }).show()
                            }
                        }
                        "2" -> {

                            // The error dialog has its title shown and a no-op confirm, so the
                            // user stays on the page and can correct the answers.
                            CpaAnswerErrorTipsDialog.builder(this@CPA_TaskDetailsActivity).setTitleVisible(View.VISIBLE).addConfirmListener(NoOpConfirmListener.NO_OP).show()
                        }
                        "3" -> {
                            SPUtils.getInstance().put("cpa_install_time_" + CPA_TaskDetailsActivity.mData.id, -1L)
                            SPUtils.getInstance().put("cpa_key_task_is_end" + CPA_TaskDetailsActivity.mData.id, false)

                            CpaAnswerErrorTipsDialog.builder(this@CPA_TaskDetailsActivity).setTitleVisible(View.GONE).addConfirmListener(object : CpaAnswerErrorTipsDialog.ConfirmListener {
                                override fun onConfirm() {
                                    EventBus.get().post("ZB_HOME_REFRESH_KEY", "")
                                    finish()
                                }
                            }).show()
                        }
                    }
                }
            }
        })
    }


    /**
     * A confirm listener that does nothing, shared through its single NO_OP instance.
     */
    private class NoOpConfirmListener : CpaAnswerErrorTipsDialog.ConfirmListener {
        override fun onConfirm() {
            //没有任何操作
        }

        companion object {

            val NO_OP = NoOpConfirmListener()
        }
    }
    override fun enableToolbar(): Boolean {
        return false
    }

    /**
     * Stops GPS updates, the countdown, the attacher, the pending details request under its tag
     * and the result listener. These calls do not depend on one another's order.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLocationManager?.let {
            //注销GPS位置更新
            it.removeUpdates(locationListener)
            mLocationManager = null
        }
        if (timer != null){
            timer?.cancel()
        }
        attacher.release()
        RequestManager.cancelRequest("GET_CPA_TASK_DETAILS")
        removeListener(listener)
    }


    /**
     * A click listener that does nothing, shared through NO_OP and used on the avatar.
     */
    private class NoOpClickListener : View.OnClickListener {

        companion object {

            val NO_OP = CPA_TaskDetailsActivity.NoOpClickListener()
        }

        override fun onClick(v: View) {
            //没有任何操作
        }
    }
}
