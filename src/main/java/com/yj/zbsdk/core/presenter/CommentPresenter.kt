package com.yj.zbsdk.core.presenter

import android.content.Context

/** The comments of a task; its screen loads their pages itself. */
class CommentPresenter(val context: Context)
