/*
 * An open rounded-corner image view that layout XML can inflate through its context-and-attributes
 * constructor.
 */
package com.yj.zbsdk.core.view

import android.content.Context
import android.util.AttributeSet
import com.yj.zbsdk.core.view.roundedImageView.RoundedImageView

open class MyImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RoundedImageView(context, attrs)
