/*
 * Delivers a value posted under a string key to each callback registered on that key, on the main
 * thread. register, Registration and post share one state: the callbacks map, locked on itself. A
 * Registration removes its callback when called, or when its bound owner reaches ON_DESTROY.
 */
package com.yj.zbsdk.core.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Posts a value under a key to every callback registered on it, on the main thread. */
class EventBus private constructor() {
    private val callbacks = HashMap<String, MutableList<Callback<Any?>>>()
    private val main = Handler(Looper.getMainLooper())

    fun interface Callback<T> {
        fun invoke(value: T)
    }

    inner class Registration(private val key: String, private val callback: Callback<Any?>) {
        /** Unregisters when owner is destroyed. */
        fun bind(owner: LifecycleOwner) {
            owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) unregister()
            })
        }

        fun unregister() {
            synchronized(callbacks) { callbacks[key]?.remove(callback) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> register(key: String, type: T, callback: Callback<T>): Registration {
        val c = callback as Callback<Any?>
        synchronized(callbacks) { callbacks.getOrPut(key) { ArrayList() }.add(c) }
        return Registration(key, c)
    }

    fun post(key: String, value: Any?) {
        val run = Runnable {
            // The list is copied under the lock, so callbacks may register or unregister while
            // delivery iterates it. A key with no list delivers nothing.
            val list = synchronized(callbacks) { callbacks[key]?.toList() } ?: return@Runnable
            list.forEach { it.invoke(value) }
        }
        // On the main thread delivery is synchronous and ends before post returns; from any other
        // thread it is queued on the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) run.run() else main.post(run)
    }

    companion object {
        private val INSTANCE = EventBus()
        @JvmStatic fun get() = INSTANCE
    }
}
