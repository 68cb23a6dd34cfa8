package com.yj.zbsdk.core.task

import android.os.Handler
import android.os.Looper

/** A keyed run of steps ending in a callback, posted to the main thread; cancel(key) stops it before it reaches the callback. */
class Call private constructor(private val key: String) {
    private val steps = ArrayList<Step>()
    private var callback: TaskCallback<Boolean, Boolean>? = null

    fun then(step: Step) = apply { steps.add(step) }
    fun then(callback: TaskCallback<Boolean, Boolean>) = apply { this.callback = callback }
    fun build() = Task<Boolean>(key, steps.toList(), callback)

    companion object {
        private val MAIN = Handler(Looper.getMainLooper())
        private val running = HashMap<String, MutableList<Task<*>>>()

        @JvmStatic fun create(key: String) = Call(key)

        @JvmStatic fun cancel(key: String) {
            synchronized(running) { running.remove(key) }?.forEach { it.cancelled = true }
        }

        internal fun post(task: Task<*>, run: Runnable) {
            synchronized(running) { running.getOrPut(task.key) { ArrayList() }.add(task) }
            MAIN.post {
                synchronized(running) { running[task.key]?.remove(task) }
                run.run()
            }
        }
    }
}

class Task<T>(val key: String, private val steps: List<Step>, private val callback: TaskCallback<Boolean, Boolean>?) {
    @Volatile var cancelled = false

    fun start() {
        Call.post(this, Runnable {
            if (cancelled) return@Runnable
            val done = steps.all { it.process(this) }
            if (!cancelled) callback?.onCompleted(this, done, !done, TaskResult(key, done), false, !done)
        })
    }
}

class TaskResult(val key: String, val success: Boolean)

fun interface Step {
    /** Returns false to stop the run before the callback. */
    fun process(task: Task<*>): Boolean
}

/** The step that does a run's work: here it only lets the run go on while it isn't cancelled. */
class WorkStep : Step {
    override fun process(task: Task<*>) = !task.cancelled
}

/** The step that hands the run to its callback. */
class DeliverStep : Step {
    override fun process(task: Task<*>) = !task.cancelled
}

abstract class TaskCallback<O, E> {
    abstract fun onCompleted(task: Task<*>?, `object`: O?, error: E?, result: TaskResult?, cancel: Boolean, abort: Boolean)
}
