/*
 * Shows task steps as full-screen pages with a tab strip and a description line. `to` packs the
 * step list, the starting step index, a description and an image index into the intent. `initData`
 * reads them back through lazy properties and builds one fragment for each step whose id matches
 * one of the step kinds from ZB_TaskStepAdapter's companion. A step with any other id gets no page
 * and no tab. Only the steps that got a page are passed to the tab view, and the requested step
 * index is mapped to its page position.
 */
package com.yj.zbsdk.module

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.yj.zbsdk.R
import com.yj.zbsdk.adapter.ZB_TaskStepAdapter
import com.yj.zbsdk.core.base.BaseActivity
import com.yj.zbsdk.data.zb_taskdetails.TaskStepsDTO
import com.yj.zbsdk.module.zb.fragment.Zb_StepCopyDataFragment
import com.yj.zbsdk.module.zb.fragment.Zb_StepImgTextFragment
import com.yj.zbsdk.module.zb.fragment.Zb_StepQrCodeFragment
import com.yj.zbsdk.module.zb.fragment.Zb_StepUrlLinkFragment
import com.yj.zbsdk.view.StepSlideTabView

import java.io.Serializable

import org.json.JSONArray

class ZB_FullStepsActivity : BaseActivity(){

    companion object {
        @JvmStatic
        fun to(context: Context, list: List<TaskStepsDTO>, stepindex: Int, step_desc: String, imgindex: Int? = 0){
            val intent = Intent(context,ZB_FullStepsActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("data",list as Serializable)//添加实体类
            bundle.putSerializable("stepindex",stepindex)//添加索引
            bundle.putSerializable("step_desc",step_desc)//添加step_desc
            bundle.putSerializable("imgindex",imgindex)//添加imgindex
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Page i is always fragments[i], so page order follows the order of the step list.
     */
    inner class PagerAdapter (fm: FragmentManager, private val list: List<Fragment>) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int)= list[position]
        override fun getCount()= list.size
    }

    /**
     * Lazy, so the extras are read on first access, which here is during initData. The stored list
     * is cast back to a mutable list of DTOs.
     */
    val list : List<TaskStepsDTO> by lazy {
        return@lazy intent.getSerializableExtra("data") as MutableList<TaskStepsDTO>
    }
    val stepindex : Int by lazy {
        return@lazy intent.getIntExtra("stepindex",0)
    }
    val step_desc : String by lazy {
        // Throws NullPointerException if the extra is absent or null.
        return@lazy intent.getStringExtra("step_desc")!!
    }
    val imgindex : Int by lazy {
        return@lazy intent.getIntExtra("imgindex",0)
    }
    override fun initData() {
        val fragments = ArrayList<Fragment>()
        val config = ZB_TaskStepAdapter.Companion
        val shown = ArrayList<TaskStepsDTO>()
        var current = 0
        for(i in 0 until list.size){
            val id = list[i].id
            // The fragment count before this step, used below to tell whether the step produced a
            // page.
            val before = fragments.size
            when{
                id == config.getTaskStepUrlLink() -> fragments.add(Zb_StepUrlLinkFragment.newInstance(list[i].content))
                id == config.getTaskStepQrCode() -> fragments.add(Zb_StepQrCodeFragment.newInstance(list[i].content))
                id == config.getTaskStepImgText() -> {
                    val urls: ArrayList<String> = ArrayList<String>()
                    // For image-text steps, content must parse as a JSON array, or JSONArray
                    // throws JSONException. Each element becomes one entry in urls.
                    val jsonArr = JSONArray(list[i].content)
                    for(i in 0 until jsonArr.length()){
                        urls.add(jsonArr.getString(i))
                    }
                    // The same imgindex is given to every image-text page, not only the one at
                    // stepindex.
                    fragments.add(Zb_StepImgTextFragment.newInstance(urls,imgindex))
                }
                id == config.getTaskStepCopyDada() || id == config.getTaskStepCopyInvite() ->{
                    fragments.add(Zb_StepCopyDataFragment.newInstance(list[i].content))
                }
            }
            // Keeps `shown` index-aligned with `fragments`, so tab i and page i describe the same
            // step.
            if(fragments.size > before) shown.add(list[i])
            // Maps a step index to a page index. Take ids [link, unknown, qr]. With stepindex 2,
            // fragments has 2 entries after i=2, so current = 1. With stepindex 1, the unknown
            // step adds nothing, so current = 0, the page before it. If stepindex matches no i,
            // current stays 0.
            if(i == stepindex) current = maxOf(fragments.size - 1, 0)
        }

        val adapter = PagerAdapter(supportFragmentManager,fragments)

        val viewPager = findViewById<ViewPager>(R.id.stepViewPager)
        viewPager.adapter = adapter
        // The tab view gets the steps that have pages, and the pager, so tabs and the description
        // text track the current page.
        findViewById<StepSlideTabView>(R.id.stepTab)
            .initTab(shown,findViewById<TextView>(R.id.tvStepDesc),findViewById<ViewPager>(R.id.stepViewPager),current)
        findViewById<ViewPager>(R.id.stepViewPager).currentItem = current
        // fragments never outnumbers list, so every page stays alive once created.
        findViewById<ViewPager>(R.id.stepViewPager).offscreenPageLimit = list.size
    }

    override fun initListener() {
        // The back icon only closes this screen.
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun onBindLayout() = R.layout.zb_activity_full_steps

    override fun enableToolbar()= false

    override fun isStatusBarIsDark() = false
}
