/*
 * Builds a chat screen in code, with a RecyclerView of messages above a text box and a send
 * button. load() fetches the conversation with the peer from the chat endpoint and replaces the
 * whole list. post() sends one message and, once the response carries data, clears the box and
 * calls load() again. Subclasses override peerId and peerName to fix the peer. load's request is
 * tagged with the chat URL, which onDestroy cancels.
 */
package com.yj.zbsdk.module.zb

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.http.DownloadManager
import com.yj.zbsdk.core.http.HttpResponse
import com.yj.zbsdk.core.http.ResponseCallback
import com.yj.zbsdk.core.manager.ConfigManager
import com.yj.zbsdk.core.presenter.TaskPresenter
import org.json.JSONObject

/** Messages with another user (extras employer_id, employer_name): the talk so far, and a box to send. */
open class ZB_ChatOtherActivity : AppCompatActivity() {
    /**
     * Holds one rendered text per message, built by line(). The adapter reads this list directly,
     * so every change must be followed by a notify.
     */
    private val messages = ArrayList<String>()
    private lateinit var list: RecyclerView

    /**
     * Reads the extra as a string first, then as any type through toString, so a numeric id also
     * works. With neither present the peer id is empty.
     */
    open fun peerId(): String = intent.getStringExtra("employer_id") ?: intent.extras?.get("employer_id")?.toString() ?: ""
    open fun peerName(): String = intent.extras?.get("employer_name")?.toString() ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = peerName()
        list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@ZB_ChatOtherActivity)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                // Each row is a padded TextView that shows one message; the list has a single view
                // type.
                override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 12, 24, 12) }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    (holder.itemView as TextView).text = messages[position]
                }
                override fun getItemCount() = messages.size
            }
        }
        val input = EditText(this)
        val send = Button(this).apply { text = "发送" }
        send.setOnClickListener {
            val text = input.text.toString().trim()
            // Blank input is ignored. The box is cleared only in post's success callback, so a
            // send that fails keeps the typed text.
            if (text.isNotEmpty()) post(text) { input.setText("") }
        }
        val bar = LinearLayout(this).apply {
            addView(input, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(send)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(bar)
        })
        load()
    }

    private fun load() {
        DownloadManager.get(ApiConfig.chatUrl()).param("to_user_id", peerId()).tag(ApiConfig.chatUrl())
            .header("authorization", ConfigManager.getInstance().token)
            .execute(object : ResponseCallback<String>() {
                override fun onResponse(response: HttpResponse<String, String>) {
                    // If the response yields no data object or no "list" array, this returns early
                    // and the messages already shown stay.
                    val array = TaskPresenter.data(response)?.optJSONArray("list") ?: return
                    messages.clear()
                    for (i in 0 until array.length()) messages.add(line(array.getJSONObject(i)))
                    list.adapter?.notifyDataSetChanged()
                    // Jumps to the last, newest message.
                    list.scrollToPosition(messages.size - 1)
                }
            })
    }

    private fun post(text: String, done: () -> Unit) {
        DownloadManager.post(ApiConfig.chatUrl()).param("to_user_id", peerId()).param("content", text)
            .header("authorization", ConfigManager.getInstance().token)
            .execute(object : ResponseCallback<String>() {
                override fun onResponse(response: HttpResponse<String, String>) {
                    // Reloads the whole conversation instead of appending locally, so the list
                    // shows the server's copy, including the new message.
                    if (TaskPresenter.data(response) != null) { done(); load() }
                }
            })
    }

    /**
     * Renders a message as "sender  time" on one line and the content on the next. Missing keys
     * give empty strings through optString.
     */
    private fun line(message: JSONObject) = message.optString("from_name") + "  " + message.optString("created_at") + "\n" + message.optString("content")

    override fun onDestroy() {
        // Cancels requests tagged with the chat URL, as load's is, before the screen goes.
        DownloadManager.cancel(ApiConfig.chatUrl())
        super.onDestroy()
    }
}
