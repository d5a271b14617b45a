/*
 * Builds a Fragment view from a shared frame, painted with the configured background and filled
 * from the AFConfigure that createConfig builds once. Subclasses returning true from
 * isContentDeferred skip that fill in onCreateView and must call initContentView later. Loading
 * and status overlays are created on demand and added over the frame; showLoading hides the status
 * layout and showStatus hides the loading layout before each shows its own.
 */
package com.dorrolia.framework.core.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.fragment.app.Fragment
import app.configure.AFConfigure
import app.display.ScreenUtil
import app.view.hide
import app.view.inflate
import app.view.visible
import app.view.visibleIf
import com.dorrolia.tordara.lite.R
import com.dorrolia.framework.widget.FMLoadingLayout
import com.dorrolia.framework.widget.status.FMStatusLayout

abstract class BaseFragment : Fragment() {

    /**
     * Holds the inflated frame; null until onCreateView runs.
     */
    var contentView: View? = null
    var statusLayout: FMStatusLayout? = null
    var loadingLayout: FMLoadingLayout? = null
    val config: AFConfigure by lazy { createConfig() }

    /**
     * When true, onCreateView leaves the content stub unfilled.
     */
    open fun isContentDeferred() = false

    /**
     * Does nothing until contentView is set.
     */
    fun initContentView() {

        contentView?.apply {
            // 内容布局
            findViewById<ViewStub>(R.id.vs_content)?.apply mainContainer@{
                // A layout id wins over a layout view; with neither, the stub is left in place.
                if (this@BaseFragment.config.contentLayoutId != 0) {
                    this@mainContainer.layoutResource = this@BaseFragment.config.contentLayoutId
                    this@mainContainer.inflate()
                } else if (this@BaseFragment.config.contentLayout != null) {
                    this@mainContainer.inflate(this@BaseFragment.config.contentLayout!!)
                }
            }
        }

        contentView?.apply {
            findViewById<View>(R.id.v_status_bar_space)?.let {
                // The spacer shows only when isDismissed is true and takes the status bar height.
                it.visibleIf(config.isDismissed)
                it.layoutParams.height = ScreenUtil.getStatusBarHeight(it.context)
            }
        }
    }

    abstract fun createConfig(): AFConfigure

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.base_fragment_normal, container, false).apply {
        setBackgroundColor(config.backgroundColor)
        contentView = this
        // contentView is already stored, so a later initContentView call still finds the frame.
        if (isContentDeferred()) return@apply
        // 初始化
        initContentView()
    }

    fun ensureStatusLayout() {
        // Needs an attached context; without one nothing is created and showStatus shows nothing.
        if (statusLayout == null) {
            context?.let {
                statusLayout = FMStatusLayout(it, config.statusViewProvider)
                contentView?.run {
                    (this as? ViewGroup)?.addView(
                        statusLayout,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            }
        }
    }

    fun hideLoading() {
        loadingLayout?.hideLoading()
    }

    fun hideStatus() {
        statusLayout?.hide()
    }

    fun showStatus(
        iconRes: Int,
        tips: String,
        buttonText: String?,
        action: (() -> Unit)?
    ) {
        loadingLayout?.hideLoading()
        ensureStatusLayout()
        statusLayout?.visible()
        statusLayout?.showStatus(iconRes, tips, buttonText, action)
    }

    fun showLoading() {
        statusLayout?.hide()
        if (loadingLayout == null) {
            context?.let {
                // Same lazy pattern as ensureStatusLayout; whichever overlay is added later draws
                // on top.
                loadingLayout = FMLoadingLayout(it)
                contentView?.run {
                    (this as? ViewGroup)?.addView(
                        loadingLayout,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                }
            }
        }
        loadingLayout?.show()
    }
}
