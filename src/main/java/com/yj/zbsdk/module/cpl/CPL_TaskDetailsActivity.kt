/*
 * Shows one task's details and lets the user apply, then download, install or open the target app.
 * `initData` fetches the task by `taskId` on every resume, on refresh taps and on the
 * `ZB_TASK_DETAILS_REFRESH_KEY` event. It fills the header, reward, registration panel, up to
 * three step tabs and the status button. The result goes into the static `mData`, which the click
 * listeners, the package-level listener objects and the download/install code all read. So click
 * handlers are wired only after a load succeeds. Applying runs `TaskPresenter`, reloads, then
 * calls `taskJudge`, which opens the installed app, installs a downloaded APK or starts a
 * background download.
 */
package com.yj.zbsdk.module.cpl

import android.annotation.SuppressLint
import android.content.pm.PackageInfo
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.yj.zbsdk.R
import com.yj.zbsdk.SDKManager
import com.yj.zbsdk.adapter.CPL_InfoAdapter
import com.yj.zbsdk.adapter.CPL_TaskAdapter
import com.yj.zbsdk.adapter.CPL_TaskRankAdapter
import com.yj.zbsdk.core.base.BaseActivity
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.core.utils.AppUtils
import com.yj.zbsdk.core.utils.EventBus
import com.yj.zbsdk.data.cpl_taskdetails.CplTaskDetailsData
import com.yj.zbsdk.data.cpl_taskdetails.CplTaskDetailsInfo
import com.yj.zbsdk.decoration.CommonItemDecoration
import com.yj.zbsdk.dialog.CpaAwardTipsDialog
import com.yj.zbsdk.dialog.CplInformationDialog
import com.yj.zbsdk.dialog.CplNotesDialog
import com.yj.zbsdk.utils.DensityUtils
import com.yj.zbsdk.core.image.ImageLoader
import com.yj.zbsdk.core.http.DownloadManager
import com.yj.zbsdk.core.http.DownloadManager as DownloadCenter
import com.yj.zbsdk.core.http.DownloadManager as Downloader
import com.yj.zbsdk.core.presenter.TaskPresenter
import kotlinx.android.synthetic.main.zb_cpl_activity_task_details.*
import java.io.File

@SuppressLint("NotifyDataSetChanged")
class CPL_TaskDetailsActivity : BaseActivity() {
    /*任务ID*/
    lateinit var taskId: String

    /*第几个节点*/
    var position: Int = 0

    /**
     * Task-step list adapter, created lazily with an empty list. `initView` attaches it to
     * `recycle`, and tab clicks or reloads replace its contents with `setList`.
     */
    val mTaskAdapter: CPL_TaskAdapter by lazy { CPL_TaskAdapter(this, ArrayList()) }
    /**
     * Adapter for steps whose type is 3, attached to `recycle1`. It is filled the same way as
     * `mTaskAdapter`, and only one of the two lists is visible at a time.
     */
    val mTaskRankAdapter: CPL_TaskRankAdapter by lazy { CPL_TaskRankAdapter(this, ArrayList()) }
    /**
     * Adapter for the `user_info` rows shown in the registered panel.
     */
    val mInfoAdapter: CPL_InfoAdapter by lazy { CPL_InfoAdapter(this, ArrayList()) }

    val mPresenter: TaskPresenter by lazy { TaskPresenter(this) }

    /**
     * False until the first successful load finishes. It gates the automatic tab-1 click so that
     * later reloads keep whichever tab the user chose.
     */
    var isFirst: Boolean = false

    /**
     * 安卓设备中 APK的路径
     */
    var mPath: String? = null

    /**
     * `mData` is static so that the listener objects outside this class can read the current task.
     * It is replaced by every successful load and stays set after the activity is gone.
     */
    companion object{
        /***　下载安装用　*/
        lateinit var mData: CplTaskDetailsData

        /**
         * Reading an uninitialised lateinit property throws, so `onDestroy` checks this before it
         * touches `download_link`.
         */
        private fun hasData(): Boolean = ::mData.isInitialized
    }

    /**
     * Downloads the APK from `download_link` into the app's files directory on a new thread.
     * Progress is posted to the UI thread. On success the path goes into `mPath` and the file is
     * installed if it parses as an APK.
     */
    @SuppressLint("SetTextI18n")
    private fun downApk() {
        Thread {
            val path: String = filesDir.path

            var outputFilePath: String? = null
            try {
                //下载并指定下载的目录
                outputFilePath = DownloadManager.DownloadManagerHolder.download(mData.download_link)
                        .directory(path)
                        .tag(mData.download_link)
                        //监听进度
                        .onProgress(object : Downloader.DownloadProgressListener {
                            override fun onProgress(progress: Int, downloaded: Long, total: Long) {
                                // Progress arrives off the main thread, so view changes go through
                                // `runOnUiThread`. The button stays disabled while a download
                                // runs, which blocks a second download.
                                runOnUiThread {
                                    progressBar.visibility = View.VISIBLE
                                    progressBar.progress = progress
                                    boxDownProgress.isEnabled = false
                                    // At 100 the button is enabled again and relabelled. The next
                                    // tap runs `taskJudge`, which finds the file through `mPath`
                                    // instead of downloading again.
                                    if (progress == 100) {
                                        boxDownProgress.isEnabled = true
                                        progressBar.visibility = View.GONE
                                        tvDownProgress.text = "继续任务"
                                    }
                                }
                            }

                        })
                        .perform()
            } catch (e: Exception) {
                e.printStackTrace()
                runOnUiThread {
                    boxDownProgress.isEnabled = true
                    progressBar.visibility = View.GONE
                    Toast.makeText(ActivityStackManager.getApplication(), "下载失败，请重试", Toast.LENGTH_SHORT).show()
                }
            }
            // Keeping the path lets a later `taskJudge` install straight from disk. The existence
            // and APK checks skip a missing or unreadable file.
            if (!TextUtils.isEmpty(outputFilePath)) {
                mPath = outputFilePath
                val file = File(mPath!!)
                if (file.exists() && isApkFile(file)) {
                    AppUtils.install(file)
                }
            }
        }.start()
    }

    /**
     * 判断文件是否是APK
     *
     * @param file 文件
     * @return true：是APK文件  false：不是APK文件
     */
    private fun isApkFile(file: File): Boolean {
        // Treats the file as an APK only if the package manager can parse it and report a
        // non-empty package name. A partial or corrupt download yields false, and so does any
        // exception.
        return try {
            val packageInfo: PackageInfo? = ActivityStackManager.getApplicationContext().packageManager.getPackageArchiveInfo(file.path, 0)
            !TextUtils.isEmpty(packageInfo?.packageName)
        } catch (e: java.lang.Exception) {
            false
        }
    }

    /**
     * Reloads the details whenever another screen posts `ZB_TASK_DETAILS_REFRESH_KEY`. The
     * subscription is bound to this activity.
     */
    private fun register() {
        EventBus.get()
            .register("ZB_TASK_DETAILS_REFRESH_KEY", String()) { _: String ->
                initData()
            }
            .bind(this)
    }

    /**
     * Picks one of three actions. If `pack_name` is installed, it opens that app. If not, and
     * `mPath` holds an existing, parseable APK, it installs that file. Otherwise it downloads.
     * `mPath` is set only by `downApk` in this instance, so the first call after the screen opens
     * downloads whenever the app is missing.
     */
    private fun taskJudge() {
        //不存在 APP
        if (!AppUtils.hasAppInstalled(mData.pack_name)) {
            //下载
            if (!TextUtils.isEmpty(mPath)) {
                //如果文件以下载路径存在，先安装下载文件
                val file = File(mPath!!)
                if (file.exists() && isApkFile(file)) {
                    AppUtils.install(file)
                } else {
                    //需要下载
                    downApk()
                }
            } else {
                //需要下载
                downApk()
            }
        } else {
            AppUtils.openApp(mData.pack_name)
        }
    }


    /**
     * After the presenter reports success, it reloads the details and swaps the apply button for
     * the download box. It also tells the home screen to refresh and starts the install/open flow
     * at once.
     */
    fun applyTask() {
        mPresenter.applyTask(taskId, object : TaskPresenter.ApplyCallback {
            override fun onApplied() {
                initData()
                boxDownProgress.visibility = View.VISIBLE
                btnApply.visibility = View.GONE
                EventBus.get().post("ZB_HOME_REFRESH_KEY", "")
                taskJudge()
            }
        })
    }

    /**
     * Loads the task for `taskId` and renders it. A null result means the task is gone: the screen
     * shows a toast, refreshes home and closes. Otherwise `mData` is replaced before any view or
     * listener reads it.
     */
    override fun initData() {
        SDKManager.get().getCplTaskDetails(taskId, 0, object : SDKManager.CplTaskDetailsListener {
            override fun onLoaded(info: CplTaskDetailsInfo?) {
                view_loading.visibility = View.GONE
                //兼容处理
                if (info == null) {
                    Toast.makeText(ActivityStackManager.getApplication(), "该任务已失效！", Toast.LENGTH_SHORT).show()
                    EventBus.get().post("ZB_HOME_REFRESH_KEY", "")
                    finish()
                    return
                }
                val data = info.getCplTaskDetailsData()
                mData = data
                tv_title.text = data.title
                tv_residue.text = data.dayBalance
                ImageLoader.get().load(data.icon, img_head)
                tv_device_no1.text = data.device_no
                tv_device_no2.text = data.device_no
                tv_price.text = data.price
                tv_unit.text = if (data.is_coin == 1) "金币" else "元"
                tv_acquire_amount.text = data.has_get
                tv_acquire_unit.text = if (data.is_coin == 1) "金币" else "元"
                // A null or empty `user_info` shows the unregistered panel. Otherwise the
                // registered panel shows the rows through `mInfoAdapter`.
                if (data.user_info.isNullOrEmpty()) {
                    fl_unregister.visibility = View.VISIBLE
                    fl_register.visibility = View.GONE
                } else {
                    fl_unregister.visibility = View.GONE
                    fl_register.visibility = View.VISIBLE
                    mInfoAdapter.setList(data.user_info)
                }
                // Shows one tab per step and hides the unused ones as INVISIBLE, so the layout
                // keeps its spacing. Step counts other than 1 to 3 leave the tabs as they were.
                when (data.steps.size) {
                    1 -> {
                        fl_tab1.visibility = View.VISIBLE
                        fl_tab2.visibility = View.INVISIBLE
                        fl_tab3.visibility = View.INVISIBLE
                        tv_tab1.text = data.steps[0].name
                    }
                    2 -> {
                        fl_tab1.visibility = View.VISIBLE
                        fl_tab2.visibility = View.VISIBLE
                        fl_tab3.visibility = View.INVISIBLE
                        tv_tab1.text = data.steps[0].name
                        tv_tab2.text = data.steps[1].name
                    }
                    3 -> {
                        fl_tab1.visibility = View.VISIBLE
                        fl_tab2.visibility = View.VISIBLE
                        fl_tab3.visibility = View.VISIBLE
                        tv_tab1.text = data.steps[0].name
                        tv_tab2.text = data.steps[1].name
                        tv_tab3.text = data.steps[2].name
                    }
                }
                // Re-renders the list for the tab selected before the reload. For example,
                // position 2 with `steps[1].type == 3` hides `recycle` and shows `steps[1].steps`
                // in `recycle1`. Position 0, before any tab click, matches no branch.
                when (position) {
                    1 -> {
                        if (mData.steps[0].type == 3) {
                            recycle.visibility = View.GONE
                            recycle1.visibility = View.VISIBLE
                            mTaskRankAdapter.setList(mData.steps[0].steps)
                        } else {
                            recycle.visibility = View.VISIBLE
                            recycle1.visibility = View.GONE
                            mTaskAdapter.setList(mData.steps[0].steps)
                        }
                    }
                    2 -> {
                        if (mData.steps[1].type == 3) {
                            recycle.visibility = View.GONE
                            recycle1.visibility = View.VISIBLE
                            mTaskRankAdapter.setList(mData.steps[1].steps)
                        } else {
                            recycle.visibility = View.VISIBLE
                            recycle1.visibility = View.GONE
                            mTaskAdapter.setList(mData.steps[1].steps)
                        }
                    }
                    3 -> {
                        if (mData.steps[2].type == 3) {
                            recycle.visibility = View.GONE
                            recycle1.visibility = View.VISIBLE
                            mTaskRankAdapter.setList(mData.steps[2].steps)
                        } else {
                            recycle.visibility = View.VISIBLE
                            recycle1.visibility = View.GONE
                            mTaskAdapter.setList(mData.steps[2].steps)
                        }
                    }
                }

                // Status 0 shows the apply button and 1 shows the download box. Statuses 2 and 3
                // show a disabled apply button with a matching label. Any other value leaves the
                // buttons unchanged.
                when (data.status) {
                    0 -> {
                        // 未申请使用
                        btnApply.visibility = View.VISIBLE
                        tvNormalTips.text = "开始任务"
                        boxDownProgress.visibility = View.GONE
                    }
                    1 -> {
                        // 进行中
                        btnApply.visibility = View.GONE
                        boxDownProgress.visibility = View.VISIBLE
                    }
                    2 -> {
                        // 已过期
                        btnApply.isEnabled = false
                        btnApply.visibility = View.VISIBLE
                        tvNormalTips.text = "已过期"
                        boxDownProgress.visibility = View.GONE
                    }
                    3 -> {
                        // 已完成
                        btnApply.isEnabled = false
                        btnApply.visibility = View.VISIBLE
                        tvNormalTips.text = "已完成"
                        boxDownProgress.visibility = View.GONE
                    }
                }

                // The amount is compared as text, so any value other than exactly `"0"` pops the
                // award dialog. It pops again on each reload for as long as the value stays that
                // way.
                if (data.amount != "0") {
                    CpaAwardTipsDialog.builder(this@CPL_TaskDetailsActivity)
                            .setAmount(data.amount)
                            .setUnit(if (data.is_coin != 1) "元" else "金币")
                            .addConfirmListener {
                            }
                            .show()
                }

                // Handlers are rewired on every load because they read `mData`.
                initListenerNet()
                // Selects tab 1 on the first load only. This sets `position` to 1 and fills the
                // list and the tip text. It assumes at least one step exists.
                if (!isFirst) {
                    fl_tab1.performClick()
                }
                isFirst = true
            }
        })
    }

    override fun initListener() {
        register()
        btn_back.setOnClickListener { finish() }
    }

    /**
     * Wires the controls that depend on loaded data. Each call replaces the previous handlers, so
     * repeated reloads do not stack listeners.
     */
    fun initListenerNet() {
        btn_other.setOnClickListener {
            CplInformationDialog.builder(this)
                    .setContent(mData.game_info)
                    .show()
        }
        ll_kf.setOnClickListener(OpenChatClickListener)
        ll_refresh.setOnClickListener {
            view_loading.visibility = View.VISIBLE
            initData()
        }
        btnCopy1.setOnClickListener(CopyDeviceNoClickListener)
        btnCopy2.setOnClickListener(CopyDeviceNoClickListener2)
        // Each tab handler stores its index in `position`, highlights its own icon and text in
        // white and greys the other two. It then shows the matching step's list and description.
        // The type-3 check picks between the two lists, as in `initData`.
        fl_tab1.setOnClickListener {
            position = 1
            iv_tab1.visibility = View.VISIBLE
            tv_tab1.setTextColor(Color.parseColor("#FFFFFF"))
            iv_tab2.visibility = View.GONE
            tv_tab2.setTextColor(Color.parseColor("#737373"))
            iv_tab3.visibility = View.GONE
            tv_tab3.setTextColor(Color.parseColor("#737373"))
            if (mData.steps[0].type == 3) {
                recycle.visibility = View.GONE
                recycle1.visibility = View.VISIBLE
                mTaskRankAdapter.setList(mData.steps[0].steps)
            } else {
                recycle.visibility = View.VISIBLE
                recycle1.visibility = View.GONE
                mTaskAdapter.setList(mData.steps[0].steps)
            }
            tv_task_tips.text = mData.steps[0].desc
        }
        fl_tab2.setOnClickListener {
            position = 2
            iv_tab1.visibility = View.GONE
            tv_tab1.setTextColor(Color.parseColor("#737373"))
            iv_tab2.visibility = View.VISIBLE
            tv_tab2.setTextColor(Color.parseColor("#FFFFFF"))
            iv_tab3.visibility = View.GONE
            tv_tab3.setTextColor(Color.parseColor("#737373"))
            if (mData.steps[1].type == 3) {
                recycle.visibility = View.GONE
                recycle1.visibility = View.VISIBLE
                mTaskRankAdapter.setList(mData.steps[1].steps)
            } else {
                recycle.visibility = View.VISIBLE
                recycle1.visibility = View.GONE
                mTaskAdapter.setList(mData.steps[1].steps)
            }
            tv_task_tips.text = mData.steps[1].desc
        }
        fl_tab3.setOnClickListener {
            position = 3
            iv_tab1.visibility = View.GONE
            tv_tab1.setTextColor(Color.parseColor("#737373"))
            iv_tab2.visibility = View.GONE
            tv_tab2.setTextColor(Color.parseColor("#737373"))
            iv_tab3.visibility = View.VISIBLE
            tv_tab3.setTextColor(Color.parseColor("#FFFFFF"))
            if (mData.steps[2].type == 3) {
                recycle.visibility = View.GONE
                recycle1.visibility = View.VISIBLE
                mTaskRankAdapter.setList(mData.steps[2].steps)
            } else {
                recycle.visibility = View.VISIBLE
                recycle1.visibility = View.GONE
                mTaskAdapter.setList(mData.steps[2].steps)
            }
            tv_task_tips.text = mData.steps[2].desc
        }
        // Applying needs confirmation in the notes dialog first. Only its confirm listener calls
        // `applyTask`.
        btnApply.setOnClickListener {
            CplNotesDialog.builder(this)
                    .addConfirmListener(object : CplNotesDialog.ConfirmListener {
                        override fun onConfirm() {
                            applyTask()
                        }
                    })
                    .show()
        }
        // The download box is the entry point for retrying, installing or opening once the task is
        // in progress.
        boxDownProgress.setOnClickListener {
            taskJudge()
        }
    }

    override fun initView() {
        // Falls back to `"0"` when the `id` extra is missing, so the lateinit `taskId` is always
        // set before `initData` reads it.
        taskId = intent.getStringExtra("id") ?: "0"

        recycle.adapter = mTaskAdapter
        recycle1.adapter = mTaskRankAdapter
        // Adds 10 dp item spacing, and only to the type-3 step list.
        recycle1.addItemDecoration(CommonItemDecoration(DensityUtils.dp2px(10.0F)))

        recycle_info.adapter = mInfoAdapter

        progressBar.setProgress(0)
        progressBar.setState(102)
    }

    override fun onBindLayout(): Int {
        return R.layout.zb_cpl_activity_task_details
    }

    override fun isStatusBarIsDark(): Boolean {
        return false
    }

    override fun enableToolbar(): Boolean {
        return false
    }

    /**
     * Cancels any running download for this task, by its link tag, through both `getInstance()`
     * and the static `cancel`. It is skipped if no task was ever loaded.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (hasData()) {
            DownloadCenter.getInstance().cancel(mData.download_link)
            DownloadManager.cancel(mData.download_link)
        }
    }


    /**
     * Reloads on every return to the foreground, for example after an install or after using the
     * target app. This keeps status, amounts and buttons current.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

}
