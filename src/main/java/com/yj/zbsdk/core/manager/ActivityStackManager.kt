/*
 * Records the Application's activities from creation to destruction through lifecycle callbacks,
 * so currentActivity is the most recently created one still alive. init must run before any getter
 * or startActivity, because application is lateinit; BaseActivity calls it in onCreate.
 * startActivity launches from the top activity. When none is open, it launches from the
 * Application with a new-task flag.
 */
package com.yj.zbsdk.core.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.util.LinkedList

/** The SDK's open activities, newest last, and the Application it was started with. */
object ActivityStackManager : Application.ActivityLifecycleCallbacks {
    private val stack = LinkedList<Activity>()

    @get:JvmName("application")
    lateinit var application: Application
        private set

    @JvmStatic
    fun init(app: Application) {
        // Calling again with the same Application does nothing, which avoids a second
        // registration. A different Application clears the stack and registers again.
        if (::application.isInitialized && application === app) return
        stack.clear()
        application = app
        app.registerActivityLifecycleCallbacks(this)
    }

    @JvmStatic fun getApplication(): Application = application
    @JvmStatic fun getApplicationContext(): Context = application.applicationContext
    @JvmStatic fun currentActivity(): Activity? = stack.lastOrNull()

    /** Opens clazz with extras: a Bundle, or the id of the user's task ("user_task_id"). */
    @JvmStatic
    @JvmOverloads
    fun startActivity(clazz: Class<out Activity>, extras: Any? = null) {
        val top = currentActivity()
        // Starting from an Application context needs FLAG_ACTIVITY_NEW_TASK, hence the flag below
        // when no activity is open.
        val intent = Intent(top ?: application, clazz)
        // Extras of any other type, including null, add nothing to the Intent.
        when (extras) {
            is Bundle -> intent.putExtras(extras)
            is String -> intent.putExtra("user_task_id", extras)
        }
        if (top == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        (top ?: application).startActivity(intent)
    }

    @JvmStatic
    fun finishActivity(clazz: Class<out Activity>) {
        // Finishes every open instance of exactly this class; subclasses do not match. filter
        // makes a copy before finish is called.
        stack.filter { it.javaClass == clazz }.forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { stack.add(activity) }
    override fun onActivityDestroyed(activity: Activity) { stack.remove(activity) }
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
