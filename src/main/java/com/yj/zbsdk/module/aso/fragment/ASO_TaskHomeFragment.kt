/*
 * Drives the ASO task home screen: a five-page ViewPager of ASO_TaskHomeListFragment pages bound
 * to the SlideTabView tabs, a three-column top task grid, and a tips box for a task in progress.
 * getTips runs a RequestChain whose last step posts to the task tips URL with kind 1 and the
 * stored token. If the reply reports a task with a positive countdown, the box shows its price and
 * unit and a MyTimeAsyncTask countdown starts. When that countdown ends it posts
 * ZB_HOME_REFRESH_KEY, which register subscribed to, so getTips runs again. Only one countdown is
 * kept; it is cancelled on restart and in onDestroy.
 */
package com.yj.zbsdk.module.aso.fragment

import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.http.DownloadManager
import com.yj.zbsdk.core.http.HttpResponse
import com.yj.zbsdk.core.http.ResponseCallback
import com.yj.zbsdk.core.task.Task
import com.yj.zbsdk.core.task.Step
import com.yj.zbsdk.core.task.Call as RequestChain
import com.yj.zbsdk.core.presenter.HomePresenter as TaskHomePresenter
import com.yj.zbsdk.core.task.DeliverStep as CommitStep
import com.yj.zbsdk.core.task.WorkStep as JsonStep

import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager

import com.yj.zbsdk.R
import com.yj.zbsdk.adapter.ZB_TaskAllListAdapter
import com.yj.zbsdk.adapter.ZB_TopTaskAdapter
import com.yj.zbsdk.core.base.BaseFragment
import com.yj.zbsdk.core.manager.ConfigManager
import com.yj.zbsdk.core.utils.DateUtils
import com.yj.zbsdk.core.utils.EventBus
import com.yj.zbsdk.core.utils.JSONObjectInUtils
import com.yj.zbsdk.data.zb_task.Zb_NewTaskData
import com.yj.zbsdk.utils.MyTimeAsyncTask
import com.yj.zbsdk.view.SlideTabView

import kotlinx.android.synthetic.main.zb_aso_fragment_home.view.*

import org.json.JSONObject

class ASO_TaskHomeFragment : BaseFragment() {

    /**
     * Current countdown; startCountDown replaces it and onDestroy cancels it.
     */
    var mTimeAsyncTask:MyTimeAsyncTask?=null

    companion object {
        /**
         * Shared by all instances; only the newInstance overload that takes a listener sets it,
         * and the other overload leaves any earlier value in place.
         */
        var listener: IndexListener? = null

        @JvmStatic
        fun newInstance(): ASO_TaskHomeFragment {
            return ASO_TaskHomeFragment()
        }

        @JvmStatic
        fun newInstance(listener: IndexListener): ASO_TaskHomeFragment {
            val fragment = ASO_TaskHomeFragment()
            ASO_TaskHomeFragment.listener = listener
            return fragment
        }
    }

    private fun register(){
        // Every post of ZB_HOME_REFRESH_KEY, including the one from the countdown's onEnd, reloads
        // the tips; the payload string is ignored.
        EventBus.get().register("ZB_HOME_REFRESH_KEY","") { hashmapString: String->
            getTips()
        }.bind(this)
    }

    fun getTips(){
        // The JSON and commit steps run before the anonymous step that sends the request, and that
        // step returns true whatever the reply turns out to be.
        RequestChain.create("ZB_TASK_POST_INFO_TIPS")
            .then(JsonStep())
            .then(CommitStep())
            .then(object : Step {
            override fun process(task: Task<*>): Boolean {
                DownloadManager.post(ApiConfig.taskTipsUrl())
                    .param("kind",1)
                    .header("authorization",ConfigManager.getInstance().token)
                    .execute(object : ResponseCallback<String>() {
                        override fun onResponse(response: HttpResponse<String,String>) {
                            // The reply can arrive after the view is gone; without this check the
                            // requireView calls below would throw IllegalStateException.
                            if (this@ASO_TaskHomeFragment.view == null) return
                            var jsonObject= JSONObject(response.body().toString())
                            // An error reply without data leaves the box as it was.
                            val newTaskData=JSONObjectInUtils.getPublicFiled(jsonObject.optJSONObject("data") ?: return, Zb_NewTaskData::class.java)
                            // The box shows only when has is true and count_down is above zero;
                            // for example, has true with count_down 0 hides it.
                            if(newTaskData.has && newTaskData.count_down>0){
                                //显示领取记录
                                mAdapter.setTaskIdIng(newTaskData.task_id)
                                requireView().boxTips.visibility=View.VISIBLE
                                // Shows the price string followed by the unit, so price "1.5" with
                                // is_coin 1 reads "1.5金币".
                                requireView().tvPrice.text=newTaskData.price+getUnit(newTaskData.is_coin)
                                startCountDown(newTaskData.count_down)
                            }else{
                                requireView().boxTips.visibility=View.GONE
                            }
                            // Set in both branches with this reply's task_id, so even a hidden box
                            // holds the latest task data.
                            requireView().boxTips.setOnClickListener(TaskTipsClickListener(newTaskData))
                        }
                    })
                return true
            }
        }).build().start()
    }

    override fun initData() {
        // The five pages match the five titles in tabList that initTab pairs with the pager, and
        // every page comes from the same no-argument newInstance call.
        val list = mutableListOf<Fragment>()
        list.add(ASO_TaskHomeListFragment.newInstance())
        list.add(ASO_TaskHomeListFragment.newInstance())
        list.add(ASO_TaskHomeListFragment.newInstance())
        list.add(ASO_TaskHomeListFragment.newInstance())
        list.add(ASO_TaskHomeListFragment.newInstance())

        // childFragmentManager makes these pages children of this fragment rather than of the
        // activity.
        var pagerAdapter = PagerAdapter(childFragmentManager, list)
        val viewPager:ViewPager= requireView().findViewById(R.id.viewPager)
        viewPager.adapter = pagerAdapter

        val tabs:SlideTabView= requireView().findViewById(R.id.tabs)
        tabs.initTab(tabList,requireView().findViewById<ViewPager>(R.id.viewPager))
    }

    /**
     * 设置监听
     */
    override fun initListener() {
        register()
        // Dismiss only hides the box; the countdown keeps running, and its onEnd still posts the
        // refresh.
        requireView().btnDismiss.setOnClickListener{requireView().boxTips.visibility=View.GONE}
        requireView().btnBack.setOnClickListener {
            activity!!.finish()
        }
        requireView().floatButton.setOnClickListener(OpenOrderClickListener)
        requireView().btnMyOrder.setOnClickListener(NoOpClickListener)
    }

    /**
     * 初始化view相关，及参数相关
     */
    override fun initView() {
        // Top tasks are laid out in three columns.
        requireView().mTopRv.layoutManager= GridLayoutManager(activity,3)
        requireView().mTopRv.adapter=mTopAdapter
    }

    override fun onBindLayout(): Int {
        return R.layout.zb_aso_fragment_home
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any running countdown along with the fragment.
        if(mTimeAsyncTask!=null){
            mTimeAsyncTask!!.cancel(true)
        }
    }

    /**
     * 倒计时
     */
    fun startCountDown(countdown:Int){
        // A new tip replaces any running countdown instead of running two side by side.
        if(mTimeAsyncTask!=null){
            mTimeAsyncTask!!.cancel(true)
        }
        // The remaining value from onProgress is formatted with the HHmmss type and split on ':',
        // and its first three parts fill tv_time_1 to tv_time_3 in order, so the formatted text
        // must have at least three parts.
        mTimeAsyncTask= MyTimeAsyncTask(countdown,object: MyTimeAsyncTask.onProgressListener{
            override fun onProgress(miao: Int) {
                val countdown= DateUtils.getNumberTime(miao.toString(), DateUtils.FormatType.HHmmss)
                val countdowns=countdown.split(":")
                requireView().tv_time_1.text=countdowns[0]
                requireView().tv_time_2.text=countdowns[1]
                requireView().tv_time_3.text=countdowns[2]
            }

            override fun onEnd() {
                // Posting the refresh key makes register's handler call getTips, so the box is
                // checked again as soon as time runs out; it stays hidden until that reply says
                // otherwise.
                EventBus.get().post("ZB_HOME_REFRESH_KEY", "")
                requireView().boxTips.visibility=View.GONE
            }

        })
    }

    /**
     * 获取单位
     */
    fun getUnit(is_coin: Int): String {
        // 1 means coins (金币); any other value means yuan (元).
        return if (is_coin == 1) {
            "金币"
        } else {
            "元"
        }
    }

    val mPresernter by lazy { TaskHomePresenter(activity!!) }

    val tabList = mutableListOf<String>("推荐","搜索","秒审","简单","高价")

    /**
     * Created on first use, which needs an attached activity; getTips calls setTaskIdIng on it,
     * and item clicks go to AsoTaskSelectListener.
     */
    val mAdapter: ZB_TaskAllListAdapter by lazy {
        val adapter = ZB_TaskAllListAdapter(activity!!, mutableListOf())
        adapter.setListenr(AsoTaskSelectListener())
        adapter
    }

    val mTopAdapter: ZB_TopTaskAdapter by lazy {
        ZB_TopTaskAdapter(activity!!, mutableListOf());
    }

    /**
     * Serves the pre-built fragments by position; the page count is the size of the list.
     */
    inner class PagerAdapter(fm: FragmentManager, private val list: List<Fragment>) : FragmentPagerAdapter(fm)
    {
        override fun getItem(position: Int): Fragment {
            return list[position]
        }

        override fun getCount(): Int {
            return list.size
        }
    }

    /**
     * Callback passed to newInstance and kept in the companion listener.
     */
    interface IndexListener {
        fun onIndexSelected(index: Int)
    }

}
