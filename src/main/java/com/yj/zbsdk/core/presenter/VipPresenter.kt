package com.yj.zbsdk.core.presenter

import android.content.Context
import android.widget.Toast
import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.http.DownloadManager
import com.yj.zbsdk.core.http.HttpResponse
import com.yj.zbsdk.core.http.RequestCall
import com.yj.zbsdk.core.http.ResponseCallback
import com.yj.zbsdk.core.manager.ConfigManager
import com.yj.zbsdk.core.utils.JSONObjectInUtils
import com.yj.zbsdk.data.zb_vip.Zb_CreateOrderData
import com.yj.zbsdk.data.zb_vip.Zb_SendVipData
import com.yj.zbsdk.data.zb_vip.Zb_VipData
import org.json.JSONObject

/** An order the server made for the chosen plan, for the host to pay. */
interface CreateOrderListener {
    fun onCreate(data: Zb_CreateOrderData) = onCreateOrder(data)
    fun onCreateOrder(data: Zb_CreateOrderData) {}
}

/** The VIP page: the user's VIP state, the one-day trial, and orders for the chosen plan (vipRuleId at realPrice). */
open class VipPresenter(val context: Context) {
    var vipRuleId = ""
    var realPrice = ""

    fun interface VipDataCallback { fun onVipData(data: Zb_VipData) }
    fun interface TryVipCallback { fun onExpire(expire_time: Int) }

    fun loadVipData(callback: VipDataCallback) = send(DownloadManager.get(ApiConfig.vipUrl())) {
        callback.onVipData(JSONObjectInUtils.getPublicFiled(it, Zb_VipData::class.java))
    }

    /** type: what the order is for ("3" the user's own VIP, "4" a plan from the plans page). */
    fun createOrder(type: String, listener: CreateOrderListener) =
        send(DownloadManager.post(ApiConfig.vipOrderUrl()).param("vip_id", vipRuleId).param("price", realPrice).param("type", type)) {
            listener.onCreate(JSONObjectInUtils.getPublicFiled(it, Zb_CreateOrderData::class.java))
        }

    /** After the user shared: takes the trial; the answer says how many seconds it lasts. */
    fun shareTryVip(callback: TryVipCallback) = send(DownloadManager.post(ApiConfig.vipTryUrl())) {
        callback.onExpire(it.optInt("expire_time"))
    }

    protected fun send(call: RequestCall, ok: (JSONObject) -> Unit) {
        call.header("authorization", ConfigManager.getInstance().token).execute(object : ResponseCallback<String>() {
            override fun onResponse(response: HttpResponse<String, String>) {
                val data = TaskPresenter.data(response)
                if (data != null) ok(data) else Toast.makeText(context, TaskPresenter.message(response), Toast.LENGTH_SHORT).show()
            }
        })
    }
}

/** The VIP plans page: the plans and what they give; orders the plan set with setVipId and setPrice. */
class VipSendPresenter(context: Context) : VipPresenter(context) {
    fun interface OnLoadDataListener { fun onLoadData(data: Zb_SendVipData) }

    fun loadData(listener: OnLoadDataListener) = send(DownloadManager.get(ApiConfig.vipPlansUrl())) {
        listener.onLoadData(JSONObjectInUtils.getPublicFiled(it, Zb_SendVipData::class.java))
    }

    fun setVipId(id: String) { vipRuleId = id }
    fun setPrice(price: String) { realPrice = price }
}
