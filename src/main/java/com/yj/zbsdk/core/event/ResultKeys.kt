package com.yj.zbsdk.core.event

/** The key a BaseActivity hands its activity results on. */
object ResultKeys {
    const val ACTIVITY_RESULT = "ACTIVITY_RESULT"
    const val PICK_IMAGE = ACTIVITY_RESULT
    const val PICK_IMAGE_RESULT = ACTIVITY_RESULT
    const val RESULT_KEY = ACTIVITY_RESULT
    const val MEDIA_SELECTED = ACTIVITY_RESULT
}
