package com.yj.zbsdk.core.utils

import java.io.File

/** The device's save file: it keeps the SDK user the device was first used by, sent along when a task is taken. */
object FileUtils {
    private val file get() = File(Utils.getAppContext().filesDir, "zb_device")

    @JvmStatic fun getFileContent(): String = if (file.exists()) file.readText() else ""

    @JvmStatic fun getSaveFile(userId: String): File = file.apply { if (!exists()) writeText(userId) }
}
