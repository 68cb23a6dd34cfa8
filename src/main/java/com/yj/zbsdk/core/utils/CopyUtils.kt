/*
 * Copies text to the system clipboard through the application from ActivityStackManager, then
 * shows a short toast.
 */
package com.yj.zbsdk.core.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.yj.zbsdk.core.manager.ActivityStackManager

object CopyUtils {
    /** Puts text on the clipboard and says so. */
    @JvmStatic
    fun copyText(text: String?) {
        val app = ActivityStackManager.getApplication()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A null text is stored as an empty clip rather than clearing the clipboard; the clip's
        // label is always "text".
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
        Toast.makeText(app, "复制成功", Toast.LENGTH_SHORT).show()
    }
}
