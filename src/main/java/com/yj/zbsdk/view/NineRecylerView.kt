/*
 * Lets the user collect picked files in a three-column grid. The adapter shows one cell per entry
 * in datas and, while there is room under maxNum, a trailing "+" cell. Tapping "+" starts a
 * content pick through the hosting Activity, and that pick's ActivityResult must be handed to
 * onResult, which reads the file's name and size and appends a Media. Tapping a picked cell
 * removes that entry, and the subclasses fix the mime type and request code for pictures and
 * videos.
 */
package com.yj.zbsdk.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.OpenableColumns
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yj.zbsdk.core.event.ActivityResult

/** A grid of files the user picks (of type mime), with a "+" cell while fewer than maxNum; a tap on a file drops it. */
open class NineRecylerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, private val mime: String = "image/*", private val requestCode: Int = 0x4e1
) : RecyclerView(context, attrs) {
    /**
     * url is the picked content Uri as text, name is its display name or else the Uri's last path
     * segment, and size is the byte count in decimal or empty when unknown.
     */
    class Media(@JvmField val url: String, @JvmField val name: String, @JvmField val size: String)

    @get:JvmName("datas")
    val datas = ArrayList<Media>()
    private var maxNum = 9

    init {
        layoutManager = GridLayoutManager(context, 3)
        adapter = object : Adapter<ViewHolder>() {
            // With maxNum 9, eight entries give nine cells ending in "+", while nine entries give
            // nine cells and no way to pick more.
            override fun getItemCount() = datas.size + if (datas.size < maxNum) 1 else 0
            override fun getItemViewType(position: Int) = if (position < datas.size) 0 else 1

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                // Every cell is a 96 dp square converted to pixels, for example 288 px at density
                // 3.
                val size = (96 * resources.displayMetrics.density).toInt()
                val view = if (viewType == 0) ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
                else TextView(context).apply { text = "+"; textSize = 32f; gravity = Gravity.CENTER; setBackgroundColor(Color.LTGRAY) }
                view.layoutParams = ViewGroup.LayoutParams(size, size)
                return object : ViewHolder(view) {}
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                if (position < datas.size) {
                    val media = datas[position]
                    if (mime.startsWith("image")) (holder.itemView as ImageView).setImageURI(Uri.parse(media.url))
                    else (holder.itemView as ImageView).setBackgroundColor(Color.DKGRAY)
                    // The listener holds the Media itself rather than its position, so it still
                    // removes the right entry after earlier removals have shifted the rows.
                    holder.itemView.setOnClickListener { datas.remove(media); notifyDataSetChanged() }
                } else {
                    holder.itemView.setOnClickListener { pick() }
                }
            }
        }
    }

    fun getDatas(): List<Media> = datas

    fun setMaxNum(max: Int) {
        maxNum = max
        adapter?.notifyDataSetChanged()
    }

    private fun pick() {
        (context as? Activity)?.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType(mime), requestCode)
    }

    /** Takes a picked file from an activity result meant for this grid. */
    fun onResult(result: ActivityResult) {
        val uri = result.intent()?.data ?: return
        // The null-data check runs first, and then results for another request code, a cancelled
        // pick or a full grid are dropped.
        if (result.requestCode() != requestCode || result.resultCode() != Activity.RESULT_OK || datas.size >= maxNum) return
        var name = uri.lastPathSegment ?: ""
        var size = ""
        try {
            // A missing column or a null name keeps the fallback, and a failing query is
            // swallowed, so the entry is still added with whatever is known.
            context.contentResolver.query(uri, null, null, null, null)?.use {
                if (it.moveToFirst()) {
                    it.getColumnIndex(OpenableColumns.DISPLAY_NAME).takeIf { i -> i >= 0 }?.let { i -> name = it.getString(i) ?: name }
                    it.getColumnIndex(OpenableColumns.SIZE).takeIf { i -> i >= 0 }?.let { i -> size = it.getLong(i).toString() }
                }
            }
        } catch (e: Exception) {
        }
        datas.add(Media(uri.toString(), name, size))
        adapter?.notifyDataSetChanged()
    }
}

/** Picture grid. */
class NineRecylerView1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NineRecylerView(context, attrs, "image/*", 0x4e1)

/** Video grid. */
class NineRecylerView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NineRecylerView(context, attrs, "video/*", 0x4e2)
