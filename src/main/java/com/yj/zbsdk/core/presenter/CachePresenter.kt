/*
 * Keeps two JSON arrays in ACache under "myHistory" and "myCollect", each entry a short summary of
 * a zb or aso task keyed by its id. add rewrites the whole array with the new entry first, drops
 * any older entry with the same id, and caps the length at MAX. toggle flips the collected state
 * and sets the collect icon to match. Every call reads the stored array fresh, so nothing is held
 * in memory between calls.
 */
package com.yj.zbsdk.core.presenter

import android.widget.ImageView
import com.yj.zbsdk.R
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.data.aso_taskdetails.AsoTaskDetailsData
import com.yj.zbsdk.data.zb_taskdetails.ZbTaskDetailsData
import com.yj.zbsdk.utils.ACache
import org.json.JSONArray
import org.json.JSONObject

/** The tasks the user has looked at ("myHistory", newest first) and collected ("myCollect"), kept on the device. */
class CachePresenter {
    /**
     * Lazy, so the Application is read on first use, after ActivityStackManager.init has set it.
     */
    private val acache: ACache by lazy { ACache.get(ActivityStackManager.getApplication()) }

    fun getCache() = acache

    fun addHistory(data: ZbTaskDetailsData) = add(HISTORY, entry(data))
    fun cache(data: AsoTaskDetailsData) = add(HISTORY, entry(data))

    /**
     * A linear scan compares each stored entry's id string with id.
     */
    fun isCollected(id: String): Boolean = indexOf(list(COLLECT), id) >= 0

    fun remove(id: String) {
        val array = list(COLLECT)
        val i = indexOf(array, id)
        // An id that is not present still stores the array back unchanged.
        if (i >= 0) array.remove(i)
        acache.put(COLLECT, array)
    }

    fun toggleCollect(data: ZbTaskDetailsData, view: ImageView) = toggle(entry(data), view)
    fun toggleCollect(data: AsoTaskDetailsData, view: ImageView) = toggle(entry(data), view)

    private fun toggle(entry: JSONObject, view: ImageView) {
        val id = entry.optString("id")
        // collected is the state after the tap: true means the task was not collected and is now
        // added.
        val collected = !isCollected(id)
        if (collected) add(COLLECT, entry) else remove(id)
        view.setImageResource(if (collected) R.mipmap.zb_icon_collect_on else R.mipmap.zb_icon_collect_def)
    }

    private fun entry(task: ZbTaskDetailsData) = JSONObject().put("id", task.id).put("task_type", "zb").put("title", task.title)
        .put("head_img", task.head_img).put("price", task.price).put("is_coin", task.is_coin).put("type_name", task.task_type_info.name)

    private fun entry(task: AsoTaskDetailsData) = JSONObject().put("id", task.id).put("task_type", "aso").put("title", task.title)
        .put("price", task.price).put("is_coin", task.is_coin)

    /**
     * A missing cache entry reads as an empty array.
     */
    private fun list(key: String) = acache.getAsJSONArray(key) ?: JSONArray()

    private fun indexOf(array: JSONArray, id: String): Int =
        (0 until array.length()).firstOrNull { array.optJSONObject(it)?.optString("id") == id } ?: -1

    /** Puts entry first, dropping an older copy and anything past MAX. */
    private fun add(key: String, entry: JSONObject) {
        val old = list(key)
        val array = JSONArray().put(entry)
        for (i in 0 until old.length()) {
            // Items that are not JSON objects are dropped in the rewrite.
            val item = old.optJSONObject(i) ?: continue
            // Example: with MAX 50 and 50 entries stored, the new entry plus the 49 newest others
            // are kept, so the oldest drops off. A duplicate id is skipped wherever it sat.
            if (item.optString("id") != entry.optString("id") && array.length() < MAX) array.put(item)
        }
        acache.put(key, array)
    }

    companion object {
        const val HISTORY = "myHistory"
        const val COLLECT = "myCollect"
        private const val MAX = 50
    }
}
