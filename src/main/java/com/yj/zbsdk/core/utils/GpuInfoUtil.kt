package com.yj.zbsdk.core.utils

import android.opengl.GLSurfaceView
import com.yj.zbsdk.core.manager.DataManager
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/** Draws nothing; reads the GPU's name into DataManager once the surface exists. */
class GpuInfoUtil : GLSurfaceView.Renderer {
    override fun onSurfaceCreated(gl: GL10, config: EGLConfig?) {
        DataManager.getInstance().gpu = gl.glGetString(GL10.GL_RENDERER) ?: "UNKNOWN"
    }

    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {}
    override fun onDrawFrame(gl: GL10) {}
}
