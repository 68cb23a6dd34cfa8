/*
 * Shows one web page in a full-screen WebView. The screen title and page address come from the
 * "title" and "url" extras that to() puts on the intent.
 */
package com.yj.zbsdk.module

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** A web page of the SDK's server (rules, notices, user pages), titled. */
class WebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        val web = WebView(this)
        web.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
        // another app.
        web.webViewClient = WebViewClient()
        setContentView(web)
        // Without a url extra the WebView stays blank.
        intent.getStringExtra("url")?.let { web.loadUrl(it) }
    }

    companion object {
        @JvmStatic
        fun to(context: Context, title: String?, url: String?) {
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("title", title).putExtra("url", url))
        }
    }
}
