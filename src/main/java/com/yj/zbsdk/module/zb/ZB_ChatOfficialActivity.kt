package com.yj.zbsdk.module.zb

/** Messages with the platform's customer service. */
class ZB_ChatOfficialActivity : ZB_ChatOtherActivity() {
    override fun peerId() = "official"
    override fun peerName() = "官方客服"
}
