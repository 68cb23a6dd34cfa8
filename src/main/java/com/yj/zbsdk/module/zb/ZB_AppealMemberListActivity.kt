/*
 * Shows three appeal members, each with an avatar, a nickname and an id, all taken from string
 * extras of the starting intent. Slots are fixed at three, numbered 1 to 3 in both the extra keys
 * and the view ids.
 */
package com.yj.zbsdk.module.zb

import com.yj.zbsdk.core.image.ImageLoader

import android.view.View
import android.widget.TextView

import com.yj.zbsdk.R
import com.yj.zbsdk.core.base.BaseActivity
import com.yj.zbsdk.core.view.roundedImageView.RoundedImageView

/**
 * 申诉成员列表
 */
class ZB_AppealMemberListActivity : BaseActivity() {

    /**
     * Each extra is read lazily on first access in initView, and getStringExtra gives null when
     * the key is missing.
     */
    val head1 by lazy { intent.getStringExtra("head1") }
    val head2 by lazy { intent.getStringExtra("head2") }
    val head3 by lazy { intent.getStringExtra("head3") }
    val name1 by lazy { intent.getStringExtra("name1") }
    val name2 by lazy { intent.getStringExtra("name2") }
    val name3 by lazy { intent.getStringExtra("name3") }
    val id1 by lazy { intent.getStringExtra("id1") }
    val id2 by lazy { intent.getStringExtra("id2") }
    val id3 by lazy { intent.getStringExtra("id3") }

    override fun initView() {
        // Avatars load by URL through the shared ImageLoader into the rounded image views, one per
        // slot.
        ImageLoader.getInstance().load(head1,findViewById<RoundedImageView>(R.id.iv1))
        ImageLoader.getInstance().load(head2,findViewById<RoundedImageView>(R.id.iv2))
        ImageLoader.getInstance().load(head3,findViewById<RoundedImageView>(R.id.iv3))



        findViewById<TextView>(R.id.tv_nickname1).setText(name1)
        findViewById<TextView>(R.id.tv_nickname2).setText(name2)
        findViewById<TextView>(R.id.tv_nickname3).setText(name3)

        findViewById<TextView>(R.id.tv_id2).setText(id2)
        findViewById<TextView>(R.id.tv_id3).setText(id3)





    }




    override fun onBindLayout()=R.layout.zb_activity_appeal_member_list
    override fun initData() {

    }

    fun onClick(view: View) {

    }

}
