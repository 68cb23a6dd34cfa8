/*
 * Shows one ASO download task, lets the user apply for it, attach a screenshot to each validation
 * step and submit the result for review. initView reads the task id and prepares the validation
 * adapter, the GL surface, the location manager and the SIM strength value. initData then loads
 * the details through SDKManager, binds them to the views and sets the bottom button from
 * apply_task_status: "1" is in progress with a countdown, "5" is not yet applied, and any other
 * value disables the button. Picked images come back through the ACTIVITY_RESULT listener, keyed
 * by step position; they are compressed off the main thread and uploaded by TaskPresenter, and the
 * upload URL becomes that step's upContent, which taskJudge later packs into the submission.
 * mData, taskId, isNext, isHas, oldTaskId and the single timer are shared between these paths, and
 * applying, the refresh EventBus key and btnChange all reload through initData.
 */
package com.yj.zbsdk.module.aso

import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.manager.DataManager
import com.yj.zbsdk.core.image.ImageLoader
import com.yj.zbsdk.core.event.ResultKeys as ActivityEvents
import com.yj.zbsdk.core.event.ResultListener
import com.yj.zbsdk.core.event.ActivityResult
import com.yj.zbsdk.core.http.DownloadManager
import com.yj.zbsdk.core.http.ResponseCallback
import com.yj.zbsdk.core.http.HttpResponse
import com.yj.zbsdk.core.http.RequestCall
import com.yj.zbsdk.core.permission.PermissionCallback
import com.yj.zbsdk.core.permission.PermissionHelper
import com.yj.zbsdk.core.http.DownloadManager as RequestManager
import com.yj.zbsdk.core.constant.OrderType
import com.yj.zbsdk.core.task.TaskAttacher
import com.yj.zbsdk.core.presenter.CachePresenter
import com.yj.zbsdk.core.presenter.TaskPresenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.core.widget.NestedScrollView

import com.yj.zbsdk.R
import com.yj.zbsdk.SDKManager
import com.yj.zbsdk.adapter.ZB_TaskDetailsCommentAdapter
import com.yj.zbsdk.adapter.ZB_TaskStepAdapter
import com.yj.zbsdk.adapter.ZB_TaskValidateStepAdapter1
import com.yj.zbsdk.core.base.BaseActivity
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.core.manager.AppInfoManager
import com.yj.zbsdk.core.manager.ConfigManager
import com.yj.zbsdk.core.permission.Permission
import com.yj.zbsdk.core.utils.AntiEmulator.VirtualUtils
import com.yj.zbsdk.core.utils.BitmapUtils
import com.yj.zbsdk.core.utils.CopyUtils
import com.yj.zbsdk.core.utils.DateUtils
import com.yj.zbsdk.core.utils.DateUtils.FormatType
import com.yj.zbsdk.core.utils.EventBus
import com.yj.zbsdk.core.utils.FileUtils
import com.yj.zbsdk.core.utils.GpuInfoUtil
import com.yj.zbsdk.core.utils.JSONObjectInUtils
import com.yj.zbsdk.core.utils.LogUtils
import com.yj.zbsdk.core.utils.PathUtils
import com.yj.zbsdk.core.utils.ToastUtil
import com.yj.zbsdk.core.utils.Toaster
import com.yj.zbsdk.core.utils.Utils
import com.yj.zbsdk.core.utils.sp.SPUtils
import com.yj.zbsdk.data.aso_taskdetails.AsoTaskDetailsData
import com.yj.zbsdk.data.aso_taskdetails.AsoTaskDetailsInfo
import com.yj.zbsdk.data.zb_task.Zb_NewTaskData
import com.yj.zbsdk.dialog.AsoTaskTipsDialog
import com.yj.zbsdk.dialog.TaskStateDialog
import com.yj.zbsdk.dialog.TaskUnfinishedDialog
import com.yj.zbsdk.module.WebViewActivity
import com.yj.zbsdk.utils.DensityUtils

import kotlinx.android.synthetic.main.zb_aso_activity_task_details.*

import org.json.JSONArray
import org.json.JSONObject

/**
 * The overrides initView, initListener, initData and onBindLayout are BaseActivity hooks. mData is
 * lateinit and is only assigned inside initData's load callback, so the handlers that read it are
 * installed only after that assignment, from initListenerNet.
 */
class ASO_TaskDetailsActivity : BaseActivity() {


    /**
     * Read from the launching intent on first use, with 0 when absent, and passed unchanged to
     * every getAsoTaskDetails call.
     */
    val source by lazy {
        intent.getIntExtra("source",0)
    }
    /**
     * Replaced on every successful load, so click handlers and taskJudge always see the most
     * recently loaded task.
     */
    lateinit var mData: AsoTaskDetailsData
    /**
     * Starts as the intent's "id" (or "0"), then is overwritten with the id from the loaded
     * details, which applyTask sends.
     */
    lateinit var taskId: String
    lateinit var employer_id: String
    /**
     * Assigned only when the status "5" check finds another running task; the TaskUnfinishedDialog
     * handlers read it only while isHas is true.
     */
    lateinit var oldTaskId: String
    /**
     * True only after btnChange asks for another task; initData forwards it to the loader, and a
     * successful apply resets it to false.
     */
    var isNext: Boolean = false
    /**
     * Set by the status "5" new-task check when another task still has time left; it decides
     * whether taskJudge shows the unfinished-task dialog or applies directly.
     */
    var isHas: Boolean = false
    /**
     * One timer shared by the status "1" countdown and startCountDown; each start cancels the
     * previous one, so only the latest countdown ever ticks.
     */
    var timer: CountDownTimer? = null
    val attacher = TaskAttacher()
    /**
     * Becomes true after the first non-next load, so attacher.attach runs once for the initial
     * task and is not repeated on plain reloads.
     */
    var isFrist: Boolean = false

    val mCommentAdapter: ZB_TaskDetailsCommentAdapter by lazy {
        ZB_TaskDetailsCommentAdapter(this, ArrayList())
    }
    val mTaskStepAdapter: ZB_TaskStepAdapter by lazy {
        ZB_TaskStepAdapter(this, ArrayList())
    }
    /**
     * The step click listener is installed once, when the adapter is first created, and reads
     * mData and attacher at click time.
     */
    val mTaskValidateStepAdapter: ZB_TaskValidateStepAdapter1 by lazy {
        var mTaskValidateStepAdapter = ZB_TaskValidateStepAdapter1(this, java.util.ArrayList())


        mTaskValidateStepAdapter.listenr = object : ZB_TaskValidateStepAdapter1.StepActionListener{
            override fun <T> onItemClick(entity: T, position: Int) {
                // Status "5" means the user has not applied yet, so picking a screenshot is
                // refused before applying.
                if(mData.apply_task_status == "5"){
                    Toast.makeText(
                        ActivityStackManager.getApplication(),
                        "请先报名！",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                if (!attacher.isFinished()) {
                    Toast.makeText(
                        ActivityStackManager.getApplication(),
                        "请先完成任务！",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // The step position doubles as the activity request code, so the result listener
                // can write the picked image back to the same row.
                pickPicture(position)
            }

        }

        mTaskValidateStepAdapter
    }
    val mPresenter: TaskPresenter by lazy {
        TaskPresenter(this)
    }
    val mCachePresenter: CachePresenter by lazy {
        CachePresenter()
    }

    /**
     * Inflated with upMarqueeView as the parent but not attached, so the three header views get
     * layout params from the marquee; initView hands the list to upMarqueeView.
     */
    private val informViews by lazy {
        val views: MutableList<View> = ArrayList()

        //一块轮播 View
        val view1: View =
            layoutInflater.inflate(R.layout.zb_header_taskdetails_inform, upMarqueeView, false)
        val view2: View =
            layoutInflater.inflate(R.layout.zb_header_taskdetails_inform2, upMarqueeView, false)
        val view3: View =
            layoutInflater.inflate(R.layout.zb_header_taskdetails_inform3, upMarqueeView, false)

        views.add(view1)
        views.add(view2)
        views.add(view3)
        views
    }

    /**
     * Default sent with applyTask until the VirtualUtils callback started in initView replaces it
     * with the reported SIM strength.
     */
    var strength: String = "UNKNOWN"

    /**
     * Handles image picks only when the result has an intent, RESULT_OK and a non-null URI;
     * requestCode is the step position passed by pickPicture. The row's user_content gets the URI
     * string at once for display, but upContent is filled only after the upload callback, so
     * taskJudge treats the step as missing until then.
     */
    val listener = object : ResultListener<ActivityResult> {
        override fun onResult(result: ActivityResult) {
            val data = result.intent()
            if (data != null) {
                val position = result.requestCode()
                if (result.resultCode() == Activity.RESULT_OK) {
                    val resultUri = data.data
                    if (resultUri != null) {
                        // The row is refreshed with the local URI before any upload, so the picked
                        // image shows even while compression and upload are still running.
                        mTaskValidateStepAdapter.datas[position].user_content = data.data.toString()
                        mTaskValidateStepAdapter.notifyDataSetChanged()
                        val path = PathUtils.getPath(resultUri, this@ASO_TaskDetailsActivity)
                        // Compression runs on a plain background thread so file work stays off the
                        // main thread; the upload itself is posted back to the main looper.
                        Thread(Runnable {
                            var file = path
                            val build = ActivityStackManager.getApplicationContext()
                                .filesDir.path + "/" + ConfigManager.getInstance()
                                .appId + "_" + ConfigManager.getInstance()
                                .userId + "_" + position + "_audio_screenshot.jpg"
                            // Compresses to at most 480x800 at quality 80 into one fixed file per
                            // appId, userId and step position, so a new pick for the same step
                            // overwrites that step's previous screenshot. If compression fails,
                            // the original path is uploaded instead.
                            if (!BitmapUtils.compressFile(path, 480, 800, 80, build)) {
                                file = path
                                Toaster.getInstance().toastInDebug("压缩失败")
                            } else {
                                file = build
                            }
                            Handler(Looper.getMainLooper()).post(Runnable {
                                mPresenter.uploadImage(file,object: TaskPresenter.ApplyCallback{
                                    override fun onApplied() {
                                        // uploadUrl is read from the presenter when the callback
                                        // fires, so it reflects the upload that just finished for
                                        // this position.
                                        mTaskValidateStepAdapter.datas[position].upContent = mPresenter.uploadUrl
                                    }
                                })
                            })
                        }).start()
                    }
                }
            }
        }
    }

    /**
     * Created in initView from the application context; initLocationManagerByGps recreates it if
     * it is null, and onDestroy unregisters it and clears it.
     */
    private var mLocationManager: LocationManager? = null

    /**
     * Every callback is empty: the listener only keeps GPS updates registered, and onDestroy
     * removes it through removeUpdates.
     */
    private var locationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {

        }

        override fun onStatusChanged(
            provider: String,
            status: Int,
            extras: Bundle
        ) {
        }

        override fun onProviderDisabled(provider: String) {

        }

        override fun onProviderEnabled(provider: String) {

        }

    }

    /**
     * Returns a two-item list, longitude first and then latitude, both as text and both "UNKNOWN"
     * by default. With both location permissions it registers GPS updates and takes the most
     * precise last known fix over all providers. Without them it asks for the permissions and
     * fills the same list later, from the callback, after this method has already returned it.
     */
    private fun initLocationManagerByGps(): ArrayList<String> {
        val list = ArrayList<String>()
        list.add("UNKNOWN")
        list.add("UNKNOWN")
        try {
            if (PermissionHelper.isGranted("android.permission.ACCESS_FINE_LOCATION") && PermissionHelper.isGranted(
                    "android.permission.ACCESS_COARSE_LOCATION"
                )
            ) {
                if (mLocationManager == null) {
                    mLocationManager =
                        getSystemService(Context.LOCATION_SERVICE) as LocationManager
                }
                // The minimum interval is 1000 * 60 = 60000 ms with a 1 m minimum distance; the
                // updates are only needed to keep fixes fresh, since the fix read below comes from
                // getLastKnownLocation.
                mLocationManager!!.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    1000 * 60.toLong(),
                    1f,
                    locationListener
                )

                // 获取所有可用的位置提供器
                val providers = mLocationManager!!.getAllProviders()
                var location: Location? = null
                // Providers with no stored fix are skipped; if none has one, location stays null
                // and the defaults are kept.
                for (provider in providers) {
                    val lastKnown = mLocationManager!!.getLastKnownLocation(provider)
                    if (lastKnown == null) {
                        continue
                    }
                    // accuracy is a radius in metres, so lower is better; with a gps fix at 20 m
                    // and a network fix at 150 m, the gps fix is chosen whatever the provider
                    // order.
                    if (location == null || lastKnown.accuracy < location.accuracy) {
                        location = lastKnown
                    }
                }

                if (location != null) {
                    Log.e("XXXXXXX11", "" + location.longitude)
                    Log.e("XXXXXXX11", "" + location.latitude)
                    list[0] = location.longitude.toString()
                    list[1] = location.latitude.toString()
                }
            } else {
                // The permission request is asynchronous, so the coordinates written in onGranted
                // land in the list object only after initLocationManagerByGps has returned it.
                PermissionHelper.create()
                    .permissions(
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                    )
                    .request(object : PermissionCallback {
                        override fun onGranted(permission: MutableList<Permission>?) {
                            if (mLocationManager == null) {
                                mLocationManager =
                                    getSystemService(
                                        Context.LOCATION_SERVICE
                                    ) as LocationManager
                            }
                            mLocationManager!!.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                1000 * 60.toLong(),
                                1f,
                                locationListener
                            )

                            // 获取所有可用的位置提供器
                            val providers =
                                mLocationManager!!.getAllProviders()
                            var location: Location? = null
                            for (provider in providers) {
                                val lastKnown =
                                    mLocationManager!!.getLastKnownLocation(provider)
                                if (lastKnown == null) {
                                    continue
                                }
                                if (location == null || lastKnown.accuracy < location!!.accuracy) {
                                    location = lastKnown
                                }
                            }

                            if (location != null) {
                                Log.e("XXXXXXX11", "" + location!!.longitude)
                                Log.e("XXXXXXX11", "" + location!!.latitude)
                                list[0] = location!!.longitude.toString()
                                list[1] = location!!.latitude.toString()
                            }
                        }

                    })
            }
        } catch (e: Exception) {

        }
        return list
    }


    /**
     * ACTION_GET_CONTENT is tried first; if starting it throws, for example because no activity
     * handles it, ACTION_PICK is used with the same request code.
     */
    private fun pickPicture(position: Int) {
        try {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            startActivityForResult(intent, position)
        } catch (e: Exception) {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            startActivityForResult(intent, position)
        }
    }

    /**
     * Subscribes the image result listener and makes the "ZB_TASK_DETAILS_REFRESH_KEY" event
     * reload the details; bind(this) ties the EventBus registration to this activity.
     */
    private fun register() {
        addListener(ActivityEvents.ACTIVITY_RESULT, listener)
        EventBus.get().register(
            "ZB_TASK_DETAILS_REFRESH_KEY", "",
            EventBus.Callback<String> {
                initData()
            }).bind(this)
    }


    /**
     * When ConfigManager allows GPS, applying requires the GPS provider to be on; otherwise the
     * location settings screen opens and nothing is sent. Without the GPS option, a fixed
     * "UNKNOWN" pair is sent. Both branches share the same success handling.
     */
    fun applyTask(){
        if (ConfigManager.getInstance().canGps) {
            if (mLocationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                val list = initLocationManagerByGps()
                // Sends the current taskId, the coordinate list, the SIM strength and the
                // FileUtils file content that initView makes sure exists.
                mPresenter.applyTask(true,taskId,list,strength,FileUtils.getFileContent(),object :TaskPresenter.ApplyCallback{
                    override fun onApplied() {
                        // Clears isNext so the reload fetches this same task, whose status now
                        // reflects the application.
                        isNext = false
                        initData()
                        boxDownProgress.visibility = View.VISIBLE
                        EventBus.get().post("ZB_HOME_REFRESH_KEY", "")
                        // attacher.start is delayed by 500 ms after the reload and the home
                        // refresh have been requested.
                        Handler(Looper.getMainLooper()).postDelayed(Runnable {
                            attacher.start()
                        }, 500)

                        // ip_duration is in seconds, so a value of 30 schedules checkTask for the
                        // new user task 30000 ms later.
                        Handler(Looper.getMainLooper()).postDelayed(
                            Runnable {
                                mPresenter.checkTask(mPresenter.userTaskId)
                            },
                            ConfigManager.getInstance().ip_duration.toLong() * 1000L
                        )
                    }
                })
            } else {
                startActivity(
                    Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    )
                )
                ToastUtil.showToast("请打开GPS定位功能")
            }
        } else {
            // The same success flow as the GPS branch, but with no location lookup and no check
            // that GPS is on.
            val list  = arrayListOf<String>("UNKNOWN","UNKNOWN")
            mPresenter.applyTask(true,taskId,list,strength,FileUtils.getFileContent(),object :TaskPresenter.ApplyCallback{
                override fun onApplied() {
                    isNext = false
                    initData()
                    boxDownProgress.visibility = View.VISIBLE
                    EventBus.get().post("ZB_HOME_REFRESH_KEY", "")
                    Handler(Looper.getMainLooper()).postDelayed(Runnable {
                        attacher.start()
                    }, 500)

                    Handler(Looper.getMainLooper()).postDelayed(
                        Runnable {
                            mPresenter.checkTask(mPresenter.userTaskId)
                        },
                        ConfigManager.getInstance().ip_duration.toLong() * 1000L
                    )
                }
            })
        }
    }

    /**
     * Loads the task for taskId, honouring isNext and source, and rebuilds the whole screen in the
     * callback; the refresh event, btnChange and a successful apply all run it again.
     */
    override fun initData() {
        SDKManager.get().getAsoTaskDetails(taskId, isNext, source, object :
            SDKManager.AsoTaskDetailsListener {
            override fun onLoaded(info: AsoTaskDetailsInfo?) {

                // A null result means the task is no longer available: the home list is told to
                // refresh and this screen closes.
                if(info == null){
                    Toast.makeText(ActivityStackManager.getApplication(),"该任务已失效！",0)
                        .show()
                    EventBus.get().post(
                        "ZB_HOME_REFRESH_KEY",""
                    )

                    finish()
                    return
                }
                // Returns quietly if the details object inside info is missing.
                mData = info?.zbTaskDetailsDataData ?: return
                // The click handlers are installed again on each load so they capture the current
                // activity state after mData is set.
                initListenerNet()
                // For a next-task load the attacher is released and attached to the new data; for
                // other loads it is attached only the first time, guarded by isFrist.
                if (isNext) {
                    attacher.release()
                    attacher.attach(
                        this@ASO_TaskDetailsActivity,
                        mData
                    )
                } else {
                    if (!isFrist) {
                        attacher.attach(
                            this@ASO_TaskDetailsActivity,
                            mData
                        )
                    }
                    isFrist = true
                }
                // The task is cached before its collected state is read, and the collect icon
                // reflects that state.
                mCachePresenter.cache(mData)
                val isCollect = mCachePresenter.isCollected(mData.id)
                btnCollect.setImageResource(if (isCollect) R.mipmap.zb_icon_collect_on else R.mipmap.zb_icon_collect_def)
                var name = "<font color='#E4301E'>" + mData.task_steps.market_info.name + "</font>"
                var keyword = "<font color='#E4301E'>" + mData.task_steps.keywords + "</font>"
                val searchHint =
                    "打开“" + name + "”搜索“" + keyword + "”找到该图标软件并下载，请在<font color='#E4301E'>下载过程中</font>截图(状态必须为下载中)。"
                val step1 = info!!.zbTaskDetailsDataData!!.task_steps.step1

                // The step texts arrive as HTML, so Html.fromHtml renders their markup, such as
                // coloured font tags.
                tvTaskDiscribe.text = Html.fromHtml(step1)
                val step2 = info!!.zbTaskDetailsDataData!!.task_steps.step2
                tvStep2.text = Html.fromHtml(step2)

                ImageLoader.getInstance().load(
                    ApiConfig.getImageHost() + info!!.zbTaskDetailsDataData!!.task_steps.app_info.icon,
                    imgTaskIcon
                )
                tvApptype.text = info!!.zbTaskDetailsDataData!!.task_steps.keywords
                tvTaskRank.text = "软件排在" + info!!.zbTaskDetailsDataData!!.task_steps.rank + "位"
                tvtaskTis.text = Html.fromHtml("提示：商店限制导致部分机型搜索不到，请<font color='#E4301E'>勿用其他词搜索</font>！否则无奖励，请更换别的任务")
                // taskId and employer_id are taken from the response, and the user task id goes to
                // the presenter for later checkTask and submitTask calls.
                taskId = info!!.zbTaskDetailsDataData!!.id
                employer_id = info!!.zbTaskDetailsDataData!!.employer_id
                mPresenter.userTaskId = info!!.zbTaskDetailsDataData!!.user_task_id
                tv_title.text = info.zbTaskDetailsDataData.title
                tv_price.text = info.zbTaskDetailsDataData.price
                tv_unit.text = getUnit(info.zbTaskDetailsDataData.is_coin)
                tv_desc.text = info.zbTaskDetailsDataData.task_type_info + " | 编号 " + info.zbTaskDetailsDataData.task_no

                ImageLoader.getInstance()
                    .load(ApiConfig.getImageHost() + info.zbTaskDetailsDataData.head_img, img_head)
                box_task_tips.visibility =
                    if (TextUtils.isEmpty(info.zbTaskDetailsDataData.detail)) View.GONE else View.VISIBLE
                tv_task_tips.text = info.zbTaskDetailsDataData.detail
                mCommentAdapter.setList(info.zbTaskDetailsDataData.discuss)
                // Both adapters keep the status in class-level values, set before setList, so the
                // rows bound next use the current status.
                ZB_TaskStepAdapter.setApplyTaskStatus(
                    info.zbTaskDetailsDataData.apply_task_status)
                ZB_TaskValidateStepAdapter1.APPLY_TASK_STATUS =
                    info.zbTaskDetailsDataData.apply_task_status
                mTaskValidateStepAdapter.setList(info.zbTaskDetailsDataData.validate_steps)
                tvNormalPrice.text = info.zbTaskDetailsDataData.no_vip_price + getUnit(
                    info.zbTaskDetailsDataData.is_coin
                )
                // Defaults restored on every load, before the status-specific branch changes them:
                // change button and new-task banner hidden, apply button visible.
                btnChange.setVisibility(View.GONE)
                box_down_count.setVisibility(View.GONE)
                btnApply.visibility = View.VISIBLE

                when (info.zbTaskDetailsDataData.apply_task_status) {
                    "1" -> {
                        // count_down is the remaining time in seconds; 0 or less is treated as
                        // expired.
                        val count_down: Int = info.zbTaskDetailsDataData.count_down
                        if (count_down > 0) {
                            val numberTime =
                                DateUtils.getNumberTime(count_down.toString(), FormatType.HHmmss)
                            // The "继续任务" progress box appears only while the attacher reports
                            // unfinished work.
                            if(!attacher.isFinished()){
                                boxDownProgress.visibility = View.VISIBLE
                                tvDownProgress.text = "继续任务"
                            }

                            tvNormalPrice.text = "提交截图赚${info.zbTaskDetailsDataData.price}${getUnit(info.zbTaskDetailsDataData.is_coin)}"
                            tvNomalTips.text = "剩余时间$numberTime"
                            tvNomalTips1.text = "任务剩余时间$numberTime"
                            btnApply.setEnabled(true)
                            btnApply.setBackgroundResource(R.drawable.zb_bg_5dp_blue)
                            // Cancels any timer from an earlier load or from startCountDown before
                            // this one replaces it.
                            if (timer != null) {
                                timer!!.cancel()
                            }
                            // Seconds are converted to milliseconds with a 1 s tick. onTick shows
                            // millisUntilFinished / 1000 truncated, so 3599500 ms remaining displays as 3599 s.
                            timer = object : CountDownTimer(
                                info.zbTaskDetailsDataData.count_down.toLong() * 1000,
                                1000
                            ) {
                                override fun onTick(millisUntilFinished: Long) {
                                    val numberTime = DateUtils.getNumberTime(
                                        (millisUntilFinished / 1000).toString(),
                                        FormatType.HHmmss
                                    )

                                    tvNomalTips.text = "剩余时间$numberTime"
                                    tvNomalTips1.text = "任务剩余时间$numberTime"
                                }

                                // Expiry switches the bottom bar to the same disabled timeout
                                // state used when count_down is already 0 or less.
                                override fun onFinish() {
                                    boxDownProgress.visibility = View.GONE
                                    tvNormalPrice.text = "已超时"
                                    tvNomalTips.visibility = View.GONE
                                    btnApply.isEnabled = false
                                    btnApply.setBackgroundResource(R.drawable.zb_bg_5dp_audit)
                                }
                            }
                            timer!!.start()
                        } else {
                            boxDownProgress.visibility = View.GONE
                            tvNormalPrice.text = "已超时"
                            tvNomalTips.visibility = View.GONE
                            btnApply.isEnabled = false
                            btnApply.setBackgroundResource(R.drawable.zb_bg_5dp_audit)
                        }

                    }
                    "5" -> {
                        // The user has not applied yet: the new-task endpoint is queried with
                        // kind=1 and the user's token to see whether another task is still
                        // running, while the apply button is enabled at once without waiting for
                        // the reply.
                        val call =
                            DownloadManager.get(ApiConfig.getNewTaskUrl()).param("kind", 1) as RequestCall
                        (call.header("authorization", ConfigManager.getInstance()
                            .token) as RequestCall).execute(object : ResponseCallback<String>() {
                            override fun onResponse(response: HttpResponse<String, String>) {
                                val body = response.body().toString()
                                val jsonObject: JSONObject = JSONObject(body)
                                // An error reply without data leaves the banner as it was.
                                val newTask = JSONObjectInUtils.getPublicFiled(
                                    jsonObject.optJSONObject("data") ?: return,
                                    Zb_NewTaskData::class.java
                                )
                                // A banner and countdown appear only when a task exists and its
                                // count_down is positive; otherwise isHas is cleared so applying
                                // goes straight to applyTask.
                                if (newTask.has && newTask.count_down > 0) {
                                    isHas = true
                                    oldTaskId = newTask.task_id
                                    box_down_count.visibility = View.VISIBLE
                                    startCountDown(newTask.count_down)

                                } else {
                                    isHas = false
                                    box_down_count.setVisibility(View.GONE)
                                }
                                // The banner click opens the task returned by the check, and is
                                // set whether or not the banner is visible.
                                box_down_count.setOnClickListener {
                                    SDKManager.get().startAsoTaskDetailsWithUI(
                                        newTask.task_id,
                                        OrderType.ORDER.value()
                                    )
                                }

                            }
                        })
                        tvNomalTips.text = "立即抢任务"
                        btnApply.setEnabled(true)
                        btnApply.setBackgroundResource(R.drawable.zb_bg_5dp_blue)
                    }
                    else -> {
                        // Any other status shows the server's status_str and disables applying.
                        btnApply.visibility = View.VISIBLE
                        tvNormalPrice.text = info.zbTaskDetailsDataData.status_str
                        tvNomalTips.visibility = View.GONE
                        btnApply.setEnabled(false)
                        btnApply.setBackgroundResource(R.drawable.zb_bg_5dp_audit)
                    }
                }
                // The bottom bar stays hidden until the first successful load fills it.
                boxBottom.visibility = View.VISIBLE
            }
        })


    }


    /**
     * The title bar background starts fully transparent and fades in as the content scrolls.
     */
    override fun initListener() {
        register()
        boxTools.background.mutate().alpha = 0
        // top is 75 dp in pixels; at 3x density that is 225 px, so scrollY 90 gives alpha 255 * 90
        // / 225 = 102.
        mNestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            val top = DensityUtils.dp2px(75.0f)

            // At the top the bar is transparent, and past the 75 dp threshold it stays fully
            // opaque.
            if (scrollY<=0){
                boxTools.background.mutate().alpha = 0
            }else if (1<=scrollY && scrollY<=top){
                // 标题栏背景随滑动距离淡入
                val alpha = ((255 * (scrollY * 1.0f / top * 1.0f))).toInt()
                boxTools.background.mutate().alpha = alpha
            }else{
                boxTools.background.mutate().alpha = 255
            }
        })
    }

    /**
     * Runs on every load from initData, so each handler replaces the previous one and reads the
     * current mData.
     */
    fun initListenerNet(){
        boxDownProgress.setOnClickListener {
            // The progress box is disabled before attacher.start, so a second tap cannot start it
            // again.
            boxDownProgress.setEnabled(false)
            attacher.start()

        }
        btnCopy.setOnClickListener {
            CopyUtils.copyText(mData.task_no)
            Toast.makeText(
                ActivityStackManager.getApplication(),
                "任务ID已经复制在您的粘贴板了！",
                Toast.LENGTH_SHORT
            ).show()
        }
        btnCopyApp.setOnClickListener {
            CopyUtils.copyText(mData.task_steps.keywords)
            Toast.makeText(
                ActivityStackManager.getApplication(),
                "任务类型已经复制在您的粘贴板了！",
                Toast.LENGTH_SHORT
            ).show()
        }
        btnCollect.setOnClickListener {
            mCachePresenter.toggleCollect(mData,btnCollect)
        }
        // Marks the next load as a request for another task and reloads.
        btnChange.setOnClickListener {
            isNext = true
            initData()
        }
        btn_new_orders_instructions.setOnClickListener {
            WebViewActivity.to(this, "新人接单须知", ApiConfig.getNewOrdersInstructionsUrl())
        }
        btn_take_orders_rule.setOnClickListener {
            WebViewActivity.to(this, "接单规则", ApiConfig.getTakeOrdersRuleUrl())
        }
        btn_statement.setOnClickListener {
            WebViewActivity.to(this, "免责声明", ApiConfig.getStatementUrl())
        }
        btn_back.setOnClickListener {
            finish()
        }
        // The rule panel is shown from btn_rule and hidden by tapping the panel itself.
        btn_rule.setOnClickListener {
            layout_root_right.visibility = View.VISIBLE
        }
        layout_root_right.setOnClickListener {
            layout_root_right.visibility = View.GONE
        }
        // taskJudge decides between submitting, applying and the unfinished-task dialog, based on
        // the loaded status.
        btnApply.setOnClickListener {
            taskJudge()
        }
    }


    /**
     * Stops GPS updates, the countdown, the attacher and the details request tagged
     * "GET_ASO_TASK_DETAILS", and removes the result listener before the base class cleans up.
     */
    override fun onDestroy() {
        if (mLocationManager != null) {
            mLocationManager!!.removeUpdates(locationListener)
            mLocationManager = null
        }
        if (timer != null) {
            timer!!.cancel()

        }
            attacher.release()
        RequestManager.cancel("GET_ASO_TASK_DETAILS")
        removeListener(listener)
        super.onDestroy()
    }


    /**
     * taskId falls back to "0" when the intent has no id. The validation adapter is attached
     * before any data arrives, and initData later fills it with setList.
     */
    override fun initView() {
        taskId = intent.getStringExtra("id") ?: "0"
        mTaskValidateRecyclerView.adapter = mTaskValidateStepAdapter
        upMarqueeView.setViews(informViews)
        // The GL surface uses OpenGL ES 1 with an 8-bit RGBA colour buffer and no depth or stencil
        // buffer, and GpuInfoUtil does the rendering.
        gl.setEGLContextClientVersion(1) //设置Openg Es版本
        gl.setEGLConfigChooser(8, 8, 8, 8, 0, 0) //模版缓冲大小 0

        gl.setRenderer(GpuInfoUtil()) //实现渲染器


        // Obtained from the application context; applyTask dereferences this manager when GPS is
        // enabled in the config.
        mLocationManager = Utils.getAppContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The SIM strength arrives asynchronously through this callback; until then applyTask
        // sends "UNKNOWN".
        VirtualUtils.getSimStrength(object : VirtualUtils.GetListener {
            override fun get(sim: String) {
                strength = sim
            }
        })
        // When FileUtils has no saved content yet, a file is created for the bbtUserId, since
        // applyTask sends that content.
        if(TextUtils.isEmpty(FileUtils.getFileContent())){
            FileUtils.getSaveFile(ConfigManager.getInstance().bbtUserId)
        }
    }




    override fun onBindLayout(): Int {
        return R.layout.zb_aso_activity_task_details
    }

    /**
     * No base toolbar is used; the screen draws its own title bar, boxTools, whose alpha follows
     * the scroll position.
     */
    override fun enableToolbar(): Boolean {
        return false
    }

    override fun isStatusBarIsDark(): Boolean {
        return false
    }

    /**
     * Counts down the other task's remaining time in seconds, so 90 starts a 90000 ms timer with 1
     * s ticks. It shares timer with the status "1" countdown and cancels whatever is running; when
     * it ends, isHas is cleared and the banner is hidden, so applying no longer asks about the old
     * task.
     */
    fun startCountDown(time: Int) {
        if (timer != null) {
            timer!!.cancel()
        }
        timer = object : CountDownTimer(time.toLong() * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val numberTime = DateUtils.getNumberTime(
                    (millisUntilFinished / 1000).toString(),
                    FormatType.HHmmss
                )

                tv_down_count.text = numberTime
            }

            override fun onFinish() {
                isHas = false
                box_down_count.visibility = View.GONE
            }
        }
        timer!!.start()
    }


    /**
     * Sends the submission JSON built by taskJudge, shows the review deadline in a dialog, and
     * only when that dialog closes refreshes the list and home screens and finishes this activity.
     */
    fun sumitTask(submitStr: String) {
        mPresenter.submitTask(submitStr, object : TaskPresenter.SubmitCallback {
            override fun onFinish(time: String) {
                // The stored install time for this task is reset to -1 after a successful submit.
                SPUtils.getInstance().put("aso_install_time_" + mData.id, -1L)
                // time must be numeric text, because it is parsed with toLong before DateUtils
                // formats it as month, day and hour.
                val name =
                    "平台将在<font color='#FD3C27'>" + DateUtils.getTime(
                        time.toLong(),
                        FormatType.MM月dd日HH点
                        
                    ) + "</font>内审核任务，\n通过后直接返奖到账户余额。"
                TaskStateDialog.builder(this@ASO_TaskDetailsActivity)
                    .addTitle("提交成功").addDesc(name)
                    .addDismissListener(object : TaskStateDialog.OnDismissListener{
                        override fun onDismiss() {
                            EventBus.get().post(
                                "ZB_LIST_REFRESH_KEY",""
                            )
                            EventBus.get().post(
                                "ZB_HOME_REFRESH_KEY",""
                            )
                            finish()
                        }

                    }).show()
            }
        })
    }

    /**
     * For status "1", builds the submission {user_task_id, system_info, content: [{id, text,
     * content, desc}]} from the validation steps; for any other status it applies, first offering
     * the unfinished-task dialog when isHas is true.
     */
    fun taskJudge(){
        when (mData.apply_task_status) {
            "1" -> {
                val obj = JSONObject()
                obj.put("user_task_id", mPresenter.userTaskId)
                obj.put("system_info", DataManager.getInstance().getSystemInfo())
                val array = JSONArray()
                // Stops at the first step without an uploaded or entered value and shows a message
                // for that step, so nothing is submitted while any step is missing.
                for (dto in mTaskValidateStepAdapter.datas) {
                    if (TextUtils.isEmpty(dto.upContent)) {
                        // Audit-info steps ask for typed text and every other step for a
                        // screenshot, so the message wording follows the step type.
                        if(dto.id == null || dto.id != ZB_TaskValidateStepAdapter1.TASK_STEP_AUDIT_INFO){
                            Toast.makeText(
                                ActivityStackManager.getApplication(),
                                "请完成步骤" + dto.step + "手机截图!",
                                Toast.LENGTH_SHORT
                            ).show()

                        }else{
                            Toast.makeText(
                                ActivityStackManager.getApplication(),
                                "请完成步骤" + dto.step + "输入" + dto.content + "!",
                                Toast.LENGTH_SHORT
                            ).show()
                        }


                        return
                    }
                    val stepJson =
                        JSONObject()
                    // The step id arrives as text and is sent as an integer.
                    stepJson.put("id", dto.id.toInt())
                    stepJson.put("text", dto.text)
                    // For screenshot steps content carries the upload URL; for audit-info steps
                    // the prompt stays in content and the user's entry goes into desc.
                    if(dto.id == null || dto.id != ZB_TaskValidateStepAdapter1.TASK_STEP_AUDIT_INFO){
                        stepJson.put("content", dto.upContent)
                        stepJson.put("desc", dto.desc)
                    }else{
                        stepJson.put("content", dto.content)
                        stepJson.put("desc", dto.upContent)
                    }
                    array.put(stepJson)
                }
                obj.put("content", array)
                LogUtils.e("content", obj.toString())
                // The tips dialog appears before submitting unless AppInfoManager reports it
                // should be skipped; in that case the task is submitted directly.
                if (!AppInfoManager.isAsoSubmitHint()) {
                    AsoTaskTipsDialog
                        .builder(this)
                        .addSumitCListener(object : AsoTaskTipsDialog.OnSubmitListener {
                            override fun onSubmit() {

                                sumitTask(obj.toString())
                            }

                        })
                        .show()
                } else {
                    sumitTask(obj.toString())
                }

            }
            else -> {
                // While another task is still running, the dialog lets the user abandon oldTaskId
                // and apply here, or open the old task instead.
                if (isHas) {
                    TaskUnfinishedDialog(this@ASO_TaskDetailsActivity).addWorkCListener(object : TaskUnfinishedDialog.OnWorkListener {
                        override fun onWork() {
                            attacher.abandon(oldTaskId)
                            applyTask()

                        }

                    }).addContinueListener(object : TaskUnfinishedDialog.OnContinueListener{
                        override fun onContinue() {
                            SDKManager.get().startAsoTaskDetailsWithUI(
                                oldTaskId,
                                OrderType.ORDER.value()
                            )
                        }
                    }).show()
                } else {
                    applyTask()
                }
            }
        }
    }

    /**
     * An isCoin of 1 means coins; any other value is shown as yuan.
     */
    fun getUnit(isCoin: Int): String {
        return if (isCoin == 1) "金币" else "元"
    }
}
