/*
 * Inflates the subclass layout without attaching it. On each new view it runs initView and
 * initListener, then runs initData at once, or on the next onResume when isLazyLoad() is true. The
 * loaded flag makes initData run once per created view, while onVisible runs on every resume.
 */
package com.yj.zbsdk.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** An SDK page: its layout, then initView, initListener, and initData at once or, when lazy, on first show. */
abstract class BaseFragment : Fragment() {
    private var loaded = false

    abstract fun onBindLayout(): Int
    open fun initView() {}
    open fun initData() {}
    open fun initListener() {}
    open fun isLazyLoad(): Boolean = false
    open fun onVisible() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(onBindLayout(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset here so a recreated view, e.g. on return from the back stack, loads its data
        // again.
        loaded = false
        initView()
        initListener()
        if (!isLazyLoad()) {
            loaded = true
            initData()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            initData()
        }
        onVisible()
    }
}
