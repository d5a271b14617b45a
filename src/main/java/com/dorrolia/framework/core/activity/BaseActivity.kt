package com.dorrolia.framework.core.activity

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.configure.AFConfigure
import app.configure.AFDefaults
import app.statistics.StatisticsUtil
import app.display.ScreenUtil
import d.f.d.app.AppState
import app.locale.LocaleManager
import app.common.util.view.ext.hide
import app.common.util.view.ext.inflate
import app.common.util.view.ext.visible
import app.common.util.view.ext.visibleIf
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.ui.R
import com.dorrolia.framework.widget.FMLoadingLayout
import com.dorrolia.framework.widget.actionbar.CommonActionBar
import com.dorrolia.framework.widget.status.FMStatusLayout
import d.h.a.g_2
import j.a.a.b_2

/**
 * Screens take their layout and bar settings from createConfig(); onCreate builds the views, then
 * calls initArguments, initViews and initData in that order.
 */
abstract class BaseActivity : AppCompatActivity(), b_2.a {

    companion object {
    }

    lateinit var immersionBar: g_2

    var customLayout: View? = null
    lateinit var topLayer: FrameLayout
    var loadingLayout: FMLoadingLayout? = null
    var actionBar: CommonActionBar? = null
    /**
     * createConfig() runs on first access, which in this class is during onCreate after
     * super.onCreate.
     */
    val config: AFConfigure by lazy { createConfig() }
    var statusLayout: FMStatusLayout? = null

    fun applyStatusBarSpace(dismissActionbar: Boolean) {
        findViewById<View>(R.id.vStatusBarSpace)?.apply {
            visibleIf(dismissActionbar)
            layoutParams.height = ScreenUtil.getStatusBarHeight(context)
        }
    }

    fun onKeyboardChanged(isPopup: Boolean, kbHeight: Int) {
        FMLog.i("BaseActivity", "KeyboardListener popup=$isPopup, kbHeight=$kbHeight")
    }

    open fun initData() {}

    open fun initViews() {}

    abstract fun createConfig(): AFConfigure

    override fun attachBaseContext(newBase: Context?) {
        // A null base is passed through unchanged; any other base is wrapped by LocaleManager
        // before the activity attaches to it.
        val context = if (newBase == null) newBase else LocaleManager.wrapContext(newBase)
        super.attachBaseContext(context)
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        // 避免系统改变字体大小，界面不自适应问题
        if (resources != null) {
            // The configuration is only rewritten when the scale differs from 1, so later calls
            // return the resources untouched.
            if (resources.configuration.fontScale != 1.0f) {
                resources.configuration.fontScale = 1.0f
                resources.updateConfiguration(resources.configuration, resources.displayMetrics)
            }
        }
        return resources
    }

    override fun onBackPressed() {
        // Passes true here and false from the action bar back button, so subclasses can tell the
        // two apart; returning true consumes the press.
        val isIntercept = onBackIntercept(true)
        if (!isIntercept) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        FMLog.d("BaseActivity", "onCreate ${javaClass.simpleName}")

        if (AFDefaults.isTitleBold) {
            d.b.a.a.b.a.d().f(this)
        }

        val container: ViewStub
        val actionbarContainer: ViewStub

        // Only this branch fills loadingLayout, actionBar and topLayer; in the other branches
        // topLayer stays uninitialized and reading it throws.
        if (config.isStatusBarDark) {

            val root = layoutInflater.inflate(R.layout.base_activity_normal, null, false)

            container = root.findViewById(R.id.mContentLayout)
            actionbarContainer = root.findViewById(R.id.mActionbarLayout)
            loadingLayout = root.findViewById(R.id.mLoadingLayout)
            topLayer = root.findViewById(R.id.mTopLayer)

            setupLayouts(container, actionbarContainer)
            setContentView(root)
            root.setBackgroundColor(config.statusBarColor)

            // Must come after setContentView, because findViewById on the activity only sees the
            // attached root.
            applyStatusBarSpace(config.isDismissed)
        } else if (config.contentLayoutId != 0) {
            setContentView(config.contentLayoutId)
        } else if (config.contentLayout != null) {
            setContentView(config.contentLayout)
        } else if (AppState.isInForeground()) {
            // "需要设置LayoutId或Layout"
            throw NullPointerException("需要设置LayoutId或Layout")
        }

        immersionBar = g_2.n0(this)
        immersionBar.run {
            f0(config.titleBarColor)
            h0(config.isTitleBarVisible)
            i(config.isImmersive)
        }
        immersionBar.k0()
        immersionBar.P(false)

        immersionBar.M(R.color.color_navigation_bar)
        immersionBar.p(true)
        immersionBar.o(R.color.color_flymeos_status_bar_font)
        immersionBar.W { isPopup, keyboardHeight ->
            onKeyboardChanged(
                isPopup,
                keyboardHeight
            )
        }
        // The subclass hook runs after the defaults above so it can change them, and before E() is
        // called.
        initImmersionBar(immersionBar)
        immersionBar.E()

        initArguments(savedInstanceState)

        initViews()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        StatisticsUtil.onPause(this@BaseActivity)
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        FMLog.i("BaseActivity", "onRequestPermissionsResult $requestCode, $permissions, $grantResults")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        b_2.b(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        StatisticsUtil.onResume(this@BaseActivity)
    }


    override fun f(requestCode: Int, perms: MutableList<String>) {
        FMLog.i("BaseActivity", "onPermissionsDenied $requestCode, $perms")
        AFDefaults.statusBarStyle?.f(requestCode, perms)
    }

    override fun h(requestCode: Int, perms: MutableList<String>) {
        FMLog.i("BaseActivity", "onPermissionsGranted $requestCode, $perms")
        AFDefaults.statusBarStyle?.h(requestCode, perms)
    }

    /**
     * Created and inflated into the vs_status_layout stub only once; later calls reuse the same
     * instance.
     */
    fun ensureStatusLayout() {
        if (null == statusLayout) {
            statusLayout = FMStatusLayout(this, config.contentData)
            val vs = findViewById<ViewStub>(R.id.vs_status_layout)
            vs.inflate(statusLayout!!)
        }
    }

    open fun initArguments(savedInstanceState: Bundle?) {

    }

    open fun initImmersionBar(bar: g_2) {

    }

    open fun onBackIntercept(isFromSystem: Boolean) = false

    fun hideLoading() {
        loadingLayout?.hideLoading()
    }

    fun showStatus(
        status: Int,
        statusLabel: String,
        info: String?,
        btn_label: (() -> Unit)?
    ) {
        // Loading is hidden first so the status layout, created on first use, is not shown
        // together with it.
        loadingLayout?.hideLoading()
        ensureStatusLayout()
        statusLayout?.visible()
        statusLayout?.showStatus(status, statusLabel, info, btn_label)
    }

    fun showContent() {
        statusLayout?.hide()
        loadingLayout?.show()
    }

    fun setupLayouts(container: ViewStub, actionBarContainer: ViewStub) {
        // contentLayoutId takes priority over contentLayout; with neither set, the content stub
        // stays uninflated and customLayout stays null.
        if (config.contentLayoutId != 0) {
            container.layoutResource = config.contentLayoutId
            customLayout = container.inflate()
        } else if (config.contentLayout != null) {
            customLayout = config.contentLayout
            container.inflate(config.contentLayout!!)
        }
        if (null != config.titleData) {
            actionBar = CommonActionBar(this)
            actionBar!!.setTitleData(config.titleData!!)
            actionBar!!.setMBtnBackClickListener {
                // When onBackIntercept(false) returns true, the activity stays open.
                if (onBackIntercept(false)) {
                    return@setMBtnBackClickListener
                }
                finish()
            }
            actionBarContainer.inflate(actionBar!!)
            actionBar!!.visible()
        }
    }
}
