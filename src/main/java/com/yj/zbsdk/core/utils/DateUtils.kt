package com.yj.zbsdk.core.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    enum class FormatType(val pattern: String) {
        HHmmss("HH:mm:ss"), dd天HHmmss("dd天HH:mm:ss"), MM月dd日HH点("MM月dd日HH点"), yyyyMMddHHmmss("yyyy-MM-dd HH:mm:ss")
    }

    /** A count of seconds as HH:mm:ss (hours may pass 99) or days and HH:mm:ss, or any other format as a time of day. */
    @JvmStatic
    fun getNumberTime(seconds: String, type: FormatType): String {
        val s = seconds.toLongOrNull() ?: 0L
        if (type == FormatType.HHmmss) return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
        if (type == FormatType.dd天HHmmss) return String.format(Locale.US, "%d天%02d:%02d:%02d", s / 86400, s % 86400 / 3600, s % 3600 / 60, s % 60)
        return getTime(s, type)
    }

    /** A Unix time in seconds in the given format. */
    @JvmStatic
    fun getTime(seconds: Long, type: FormatType): String =
        SimpleDateFormat(type.pattern, Locale.CHINA).format(Date(seconds * 1000))

    /** Seconds between two "yyyy-MM-dd HH:mm:ss" times, or -1 when either can't be read. */
    @JvmStatic
    fun getTimesSeconds(time: String?, other: String?): Int {
        val format = SimpleDateFormat(FormatType.yyyyMMddHHmmss.pattern, Locale.CHINA)
        return try {
            Math.abs((format.parse(time ?: "")!!.time - format.parse(other ?: "")!!.time) / 1000).toInt()
        } catch (e: Exception) {
            -1
        }
    }
}
