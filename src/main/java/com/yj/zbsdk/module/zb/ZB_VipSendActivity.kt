/*
 * Runs a VIP purchase screen. A presenter loads account and plan data, and initData fills the
 * header, the benefit comparison rows and the plan grid, taking the first plan as the current
 * selection. Tapping a grid item replaces that selection in the presenter and on screen. The pay
 * button opens a payment dialog whose WeChat path asks the presenter for an order and hands it to
 * the SDK-wide listener. A later message on the pay-refresh channel reloads the data and shows a
 * success dialog built from vip_name and expire_time, which the selection and order steps store
 * here.
 */
package com.yj.zbsdk.module.zb

import com.yj.zbsdk.core.image.ImageLoader
import com.yj.zbsdk.core.presenter.CreateOrderListener
import com.yj.zbsdk.core.presenter.VipSendPresenter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.yj.zbsdk.R
import com.yj.zbsdk.SDKManager
import com.yj.zbsdk.adapter.ZB_VipStyleAdapter
import com.yj.zbsdk.core.base.BaseActivity
import com.yj.zbsdk.core.manager.ConfigManager
import com.yj.zbsdk.core.utils.EventBus
import com.yj.zbsdk.data.zb_vip.Zb_CreateOrderData
import com.yj.zbsdk.data.zb_vip.Zb_SendVipData
import com.yj.zbsdk.data.zb_vip.Zb_SendVipRuleData
import com.yj.zbsdk.decoration.GridItemDecoration
import com.yj.zbsdk.dialog.PayDialog
import com.yj.zbsdk.dialog.PaySuccessDialog
import com.yj.zbsdk.utils.DensityUtils
import kotlinx.android.synthetic.main.zb_activity_vip_send.*

class ZB_VipSendActivity : BaseActivity() {
    // Created lazily on first use, so the adapter's click handler can refer to it before initData
    // runs.
    val mPresenter by lazy { VipSendPresenter(this) }
    // Filled by the order callback and read only by the success dialog in register.
    var expire_time = ""
    // Name of the selected plan, set on load and on every grid tap, and read when payment
    // succeeds.
    var vip_name = ""

    companion object {
        @JvmStatic
        fun to(context: Context) {
            context.startActivity(Intent(context, ZB_VipSendActivity::class.java))
        }
    }

    override fun onBindLayout(): Int {
        return R.layout.zb_activity_vip_send
    }

    // The pay-refresh callback also reruns this, so the screen reloads after a payment.
    override fun initData() {
        mPresenter.loadData(object : VipSendPresenter.OnLoadDataListener {
            override fun onLoadData(data: Zb_SendVipData) {
                ImageLoader.getInstance().display(data.head_img, img_head)
                tv_title.text = data.name
                tv_title_vip.text = data.name

                // The purchase box is hidden whenever the server reports can_buy as false.
                boxBtnVipNomal.visibility = if (data.can_buy) View.VISIBLE else View.GONE

                // Any is_vip value other than "0" takes the member branch, which reads
                // has_vip_info. Index 0 of the image and color arrays styles non-members and index
                // 1 styles members.
                if (data.is_vip == "0") {
                    ll_info_nomal.visibility = View.VISIBLE
                    ll_info_vip.visibility = View.GONE
                    cat_image_view.setBackgroundResource(vipTopImgs[0])
                    boxTools.setBackgroundColor(vipTopColors[0])
                    tv_id.text = "ID:" + data.id
                } else {
                    ll_info_nomal.visibility = View.GONE
                    ll_info_vip.visibility = View.VISIBLE
                    cat_image_view.setBackgroundResource(vipTopImgs[1])
                    boxTools.setBackgroundColor(vipTopColors[1])
                    tv_id_vip.text = "ID:" + data.id
                    tv_time_vip.text = data.has_vip_info.expire_time.toString() + "到期"
                    // An exact match on this plan name shows the first badge, and every other
                    // name, including an unknown one, shows the second.
                    if (data.has_vip_info.name == "季卡会员") {
                        img_mouth_vip.visibility = View.VISIBLE
                        img_year_vip.visibility = View.GONE
                    } else {
                        img_mouth_vip.visibility = View.GONE
                        img_year_vip.visibility = View.VISIBLE
                    }
                }



                // Each benefit row's layout depends on its index parity and on whether it is the
                // last row. For three benefits, index 0 uses type1, index 1 uses type2, and index
                // 2, being last and even, uses type3.
                for (index in data.power.indices) {
                    val powerData = data.power[index]
                    if (index == data.power.size - 1) {

                        if (index % 2 != 0) {
                            //生成偶数位View
                            val view = layoutInflater.inflate(R.layout.zb_layout_vip_quanyi_type4, boxExclusiveRight, false)
                            view.findViewById<TextView>(R.id.tvTitle_key4).text = powerData.name
                            view.findViewById<TextView>(R.id.tvNoVip4).text = powerData.no_vip
                            view.findViewById<TextView>(R.id.tvVip4).text = powerData.vip
                            boxExclusiveRight.addView(view)
                        } else {
                            val view = layoutInflater.inflate(R.layout.zb_layout_vip_quanyi_type3, boxExclusiveRight, false)
                            view.findViewById<TextView>(R.id.tvTitle_key3).text = powerData.name
                            view.findViewById<TextView>(R.id.tvNoVip3).text = powerData.no_vip
                            view.findViewById<TextView>(R.id.tvVip3).text = powerData.vip
                            boxExclusiveRight.addView(view)
                        }
                    } else {
                        if (index % 2 != 0) {
                            //生成偶数位View
                            val view = layoutInflater.inflate(R.layout.zb_layout_vip_quanyi_type2, boxExclusiveRight, false)
                            view.findViewById<TextView>(R.id.tvTitle_key2).text = powerData.name
                            view.findViewById<TextView>(R.id.tvNoVip2).text = powerData.no_vip
                            view.findViewById<TextView>(R.id.tvVip2).text = powerData.vip
                            boxExclusiveRight.addView(view)
                        } else {
                            //生成奇数位View
                            val view = layoutInflater.inflate(R.layout.zb_layout_vip_quanyi_type1, boxExclusiveRight, false)
                            view.findViewById<TextView>(R.id.tvTitle_key).text = powerData.name
                            view.findViewById<TextView>(R.id.tvNoVip).text = powerData.no_vip
                            view.findViewById<TextView>(R.id.tvVip).text = powerData.vip
                            boxExclusiveRight.addView(view)

                        }

                    }

                }


                //获取购买列表
                data.vips[0].select = true
                // vips must hold at least one plan, because the first one is read here as the
                // default selection and pushed to the presenter and the price button.
                vip_name = data.vips[0].name
                tv_tips.text = data.vips[0].explain
                mPresenter.setVipId(data.vips[0].id)
                mPresenter.setPrice(data.vips[0].real_price)

                btnCPirce.text = data.vips[0].real_price
                // The first item's select flag is set before the list goes to the adapter, so the
                // grid draws that item as chosen.
                mAdapter.setList(data.vips)

            }
        })


    }

    // Wires the scroll fade, the back button and the payment flow, then subscribes to the refresh
    // channel.
    override fun initListener() {

        //滚动渐变卡通颜色
        mNestedScrollView.setOnScrollChangeListener { v, _, scrollY, _, _ ->
            //获取需要到达渐变色的距离阈值
            val distance = DensityUtils.dp2px(216f)
            // The toolbar background alpha rises linearly over 216 dp of scroll. Halfway, where
            // scrollY is distance / 2, gives 255 * 0.5 = 127.5, which truncates to 127. At or
            // beyond the distance the background stays fully opaque.
            if (scrollY <= 0) {
                // mutate keeps the alpha change on this background drawable instead of on state
                // shared with other drawables.
                boxTools.background.mutate().alpha = 0
            } else if (0 < scrollY && distance > scrollY) {
                val scale = scrollY * 1.0f / (distance) * 1.0f
                val alpha = (255 * scale).toInt()
                boxTools.background.mutate().alpha = alpha
            } else {
                boxTools.background.mutate().alpha = 255
            }
        }



        btn_back.setOnClickListener {
            finish()
        }

        btnVipPay.setOnClickListener {
            PayDialog.builder(this@ZB_VipSendActivity)
                .addAlipayListener(AlipayUnsupportedListener)
                .addWeChatpayListener {

                    // The order callback sets payType to 1, attaches the current token and keeps
                    // expire_time for the success dialog. It then forwards the order to the
                    // listener on SDKManager, and if no listener is set, nothing is forwarded.
                    mPresenter.createOrder("4", object : CreateOrderListener {
                        override fun onCreateOrder(data: Zb_CreateOrderData) {
                            data.payType = 1
                            data.token = ConfigManager.getInstance().token
                            expire_time = data.expire_time
                            val listener = SDKManager.get().onCreatOrderListener
                            listener?.onCreateOrder(data)
                        }
                    })

                }
                .show()
        }

        register()

    }

    override fun initView() {
        mVipRecyclerView.adapter = mAdapter
        // Two columns, matching the column count given to the spacing decoration along with its 10
        // dp gaps.
        mVipRecyclerView.layoutManager = GridLayoutManager(this, 2)
        mVipRecyclerView.addItemDecoration(GridItemDecoration(2, DensityUtils.dp2px(10f)))
    }

    override fun enableToolbar(): Boolean {
        return false
    }

    override fun isStatusBarIsDark(): Boolean {
        return false
    }

    val vipTopColors = arrayOf(
        Color.parseColor("#005F6C7C"),
        Color.parseColor("#00E63521")
    )

    val vipTopImgs = arrayOf(
        R.mipmap.zb_icon_vip_top_def,
        R.mipmap.zb_icon_vip_top_select
    )

    // Built as a field during construction. Its click handler touches views and the presenter only
    // when an item is tapped, after the layout exists.
    val mAdapter = ZB_VipStyleAdapter(this, mutableListOf()).apply {
        setListenr(object :
            ZB_VipStyleAdapter.OnItemClickListener {
            // The generic item is cast to Zb_SendVipRuleData, and an item of any other type would
            // throw ClassCastException here.
            override fun <T> onItemClick(data: T, position: Int) {
                val value = data as Zb_SendVipRuleData
                btnCPirce.text = value.real_price
                tv_tips.text = value.explain
                mPresenter.setVipId(value.id)
                mPresenter.setPrice(value.real_price)
                vip_name = value.name
            }
        })
    }

    /**
    在需要接收消息的类中注册消息通道
     **/
    fun register() {
        EventBus.get()
            .register("ZB_PAY_REFRESH_KEY", "", object : EventBus.Callback<Any?> {
                override fun invoke(value: Any?) {

                    // A message that arrives while the activity is finishing is ignored, so no
                    // reload or dialog starts on a closing screen.
                    if (isFinishing) return
                    // Reloads the account data so the header shows the new membership, then the
                    // dialog shows the stored plan name and expiry.
                    initData()
                    PaySuccessDialog.builder(this@ZB_VipSendActivity)
                        .addTips(1, vip_name, expire_time, "")
                        .show()
                }
            }).bind(this)

    }


}
