/*
 * A one-button ZbDialog titled as the game introduction, with text the caller passes in. show()
 * reads the text as HTML, and a null text gives no message.
 */
package com.yj.zbsdk.dialog

import android.content.Context

/** The game's own description. */
class CplInformationDialog(context: Context?) : ZbDialog<CplInformationDialog>(context) {
    init {
        title = "游戏介绍"
    }

    fun setContent(content: String?) = self { desc = content }

    companion object {
        @JvmStatic fun builder(context: Context?) = CplInformationDialog(context)
    }
}
