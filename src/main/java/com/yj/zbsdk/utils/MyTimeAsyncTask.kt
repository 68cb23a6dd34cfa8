package com.yj.zbsdk.utils

import android.os.CountDownTimer

/** Counts seconds down from the start, reporting each second left and the end; starts at once. */
class MyTimeAsyncTask(seconds: Int, private val listener: onProgressListener) {
    interface onProgressListener {
        fun onProgress(time: Int)
        fun onEnd()
    }

    private val timer = object : CountDownTimer(seconds * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) = listener.onProgress(((millisUntilFinished + 999) / 1000).toInt())
        override fun onFinish() = listener.onEnd()
    }.start()

    fun cancel(mayInterrupt: Boolean) = timer.cancel()
}
