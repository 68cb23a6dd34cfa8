/*
 * Fixed holder for the request code, result code and returned Intent, built in
 * BaseActivity.onActivityResult. Each pair of getters returns the same field.
 */
package com.yj.zbsdk.core.event

import android.content.Intent

/** What came back to a BaseActivity's onActivityResult. */
class ActivityResult(private val requestCode: Int, private val resultCode: Int, private val intent: Intent?) {
    fun requestCode() = requestCode
    fun resultCode() = resultCode
    fun intent() = intent
    fun getIntent() = intent
    fun getRequestCode() = requestCode
    fun getResultCode() = resultCode
    fun getData() = intent
}
