/*
 * Checks the appeal text, then builds a JSON body with message, imgs and video and passes it to
 * the activity's addReason once any uploads finish. Picked images are uploaded first through the
 * presenter. Their callback then uploads a picked video if one exists, and the video callback
 * makes the final submit. With no images the video step runs at once, and with neither the body is
 * submitted straight away. The activity's waiting dialog is shown before any upload and is closed
 * by a failed image upload here or by addReason's completion callback.
 */
package com.yj.zbsdk.module.zb

import com.yj.zbsdk.core.presenter.TaskPresenter

import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast

import com.yj.zbsdk.R
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.core.utils.PathUtils
import com.yj.zbsdk.view.NineRecylerView1
import com.yj.zbsdk.view.NineRecylerView2

import org.json.JSONArray
import org.json.JSONObject

/**
 * 提交点击
 */
class SubmitClickListener(private val activity: ZB_ArtificialMiddleActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Text shorter than 5 characters is rejected before the dialog is shown or anything is
        // uploaded; for example, a 4-character reason only shows the toast.
        if (TextUtils.isEmpty(activity.findViewById<EditText>(R.id.etReason).text.toString()) || activity.findViewById<EditText>(R.id.etReason).text.length < 5) {
            Toast.makeText(ActivityStackManager.getApplication(), "请直接描述问题，做到清晰易懂", Toast.LENGTH_SHORT).show()
            return
        }
        activity.mWaitingDialog.show()
        val faceUrsList = ArrayList<String>()


        // 原始地址
        var url = ""
        //名称
        var name = ""
        //大小
        var size = ""
        // Each picked image Uri is turned into a local file path for upload, and the !! makes a
        // null path throw.
        for (data in activity.findViewById<NineRecylerView1>(R.id.mNineRecylerView).datas) {
            faceUrsList.add(PathUtils.getPath(Uri.parse(data.url),activity)!!)
        }
        // Each pass overwrites url, name and size, so only the last video entry is uploaded and
        // described.
        for (data in activity.findViewById<NineRecylerView2>(R.id.mNineRecylerView2).datas) {
            url = data.url
            name = data.name
            size = data.size
        }
        val obj = JSONObject()
        obj.put("message", activity.findViewById<EditText>(R.id.etReason).text.toString())
        // The video field is always stored as a JSON string rather than a nested object; with no
        // video it is the text of an empty object, {}.
        if (activity.findViewById<NineRecylerView1>(R.id.mNineRecylerView).datas.isEmpty()) {
            obj.put("imgs", JSONArray())
            if (activity.findViewById<NineRecylerView2>(R.id.mNineRecylerView2).datas.isEmpty()) {
                obj.put("video", JSONObject().toString())
                activity.addReason(obj.toString())
            } else {
                //先视频，再整个提交
                activity.mPresenter.uploadVideo(url, VideoUploadCallback(obj, name, size))
            }
        } else {
            activity.mPresenter.uploadImages(faceUrsList, ImageUploadCallback(obj, url, name, size))
        }
        activity.findViewById<NineRecylerView2>(R.id.mNineRecylerView2).datas
    }

    /**
     * On both video paths (video only, and images then video), the returned filePath becomes file_path.
     */
    private inner class VideoUploadCallback( private val obj: JSONObject, private val name: String, private val size: String) :
            TaskPresenter.VideoUploadListener {
        /**
         * Builds the video object from the returned path plus the name and size read from the grid
         * at click time, stores it as a string under video, and submits; org.json drops the
         * file_path key when filePath is null.
         */
        override fun onFinish(filePath: String?) {
            val video = JSONObject()
            video.put("name", name)
            video.put("file_path", filePath)
            video.put("size", size)
            obj.put("video", video.toString())
            activity.addReason(obj.toString())
        }

    }

    private inner class ImageUploadCallback( private val obj: JSONObject, private val url: String, private val name: String, private val size: String) : TaskPresenter.ImageUploadListener {
        override fun onUploaded(urls: List<String>, isFinish: Boolean) {
            // Only the call with isFinish set builds imgs and moves on. A failed upload closes the
            // waiting dialog and asks for a retry.
            if (isFinish) {
                val jsonArray = JSONArray()
                for (uploadedUrl in urls) {
                    jsonArray.put(uploadedUrl)
                }
                obj.put("imgs", jsonArray)
                // The video grid is read again when the image upload ends, not taken from a
                // snapshot made at click time.
                if (activity.findViewById<NineRecylerView2>(R.id.mNineRecylerView2).datas.isEmpty()) {
                    val noVideo = JSONObject()
                    obj.put("video", noVideo.toString())
                    activity.addReason(obj.toString())
                } else {
                    //先视频，再整个提交
                    activity.mPresenter.uploadVideo(url, VideoUploadCallback(obj, name, size))
                }
            } else {
                activity.mWaitingDialog.dismiss()
                Toast.makeText(ActivityStackManager.getApplication(), "图片上传失败，请重试", Toast.LENGTH_SHORT).show()
            }
        }

    }
}
