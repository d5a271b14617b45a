/*
 * Builds an Activity screen from the AFConfigure that createConfig returns, which is read once
 * through config. With isUseBaseLayout it inflates a shared frame, fills its content and action
 * bar stubs in setupLayouts, and keeps its loading and top layers; otherwise it sets the
 * configured layout id or view directly. onCreate then sets up ImmersionBar and calls the subclass
 * hooks initImmersionBar, initArguments, initViews and initData in that order. Back presses from
 * the system and from the action bar both go through onBackIntercept, and EasyPermissions routes
 * permission results to the callbacks held in AFDefaults.
 */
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
import app.view.hide
import app.view.inflate
import app.view.visible
import app.view.visibleIf
import com.dorrolia.baseutil.log.FMLog
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrolia.tordara.lite.R
import com.dorrolia.framework.widget.FMLoadingLayout
import com.dorrolia.framework.widget.actionbar.CommonActionBar
import com.dorrolia.framework.widget.status.FMStatusLayout
import com.gyf.immersionbar.ImmersionBar
import pub.devrel.easypermissions.EasyPermissions

abstract class BaseActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    companion object {
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var immersionBar: ImmersionBar

    /**
     * Set only by setupLayouts on the base-layout path, so it stays null when the layout id or
     * view is set directly.
     */
    var customLayout: View? = null
    /**
     * Assigned only on the base-layout path; on the other paths it stays uninitialized and any
     * read throws.
     */
    lateinit var topLayer: FrameLayout
    /**
     * Found only in the base layout; it is null on the other paths, so hideLoading and the status
     * helpers skip it.
     */
    var loadingLayout: FMLoadingLayout? = null
    var actionBar: CommonActionBar? = null
    /**
     * Within this class the first read is in onCreate, after any ARouter injection, so
     * createConfig may use injected fields.
     */
    val config: AFConfigure by lazy { createConfig() }
    var statusLayout: FMStatusLayout? = null

    fun applyStatusBarSpace(dismissActionbar: Boolean) {
        // Does nothing when the current layout has no view with this id; otherwise the spacer is
        // shown only for true and sized to the status bar height.
        findViewById<View>(R.id.vStatusBarSpace)?.apply {
            visibleIf(dismissActionbar)
            layoutParams.height = ScreenUtil.getStatusBarHeight(context)
        }
    }

    /**
     * Called from the ImmersionBar keyboard listener registered in onCreate; it is not open, so it
     * only logs.
     */
    fun onKeyboardChanged(isPopup: Boolean, kbHeight: Int) {
        FMLog.infoWithTag("BaseActivity", "KeyboardListener popup=$isPopup, kbHeight=$kbHeight")
    }

    open fun initData() {}

    open fun initViews() {}

    abstract fun createConfig(): AFConfigure

    override fun attachBaseContext(newBase: Context?) {
        // A null base is passed through; otherwise the context from LocaleManager is attached
        // before any resources are read from it.
        val context = if (newBase == null) newBase else LocaleManager.instance.wrapContext(newBase)
        super.attachBaseContext(context)
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        // 避免系统改变字体大小，界面不自适应问题
        if (resources != null) {
            // The check skips updateConfiguration once the scale is already 1.0; a system scale of
            // 1.3 is reset here on the next call.
            if (resources.configuration.fontScale != 1.0f) {
                resources.configuration.fontScale = 1.0f
                resources.updateConfiguration(resources.configuration, resources.displayMetrics)
            }
        }
        return resources
    }

    override fun onBackPressed() {
        // true marks the system back key; a subclass returning true consumes the press.
        val isIntercept = onBackIntercept(true)
        if (!isIntercept) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        FMLog.debugWithTag("BaseActivity", "onCreate ${javaClass.simpleName}")

        // Injection runs before config is first read below, so createConfig can see the injected
        // fields.
        if (AFDefaults.injectAutowired) {
            ARouter.getInstance().inject(this)
        }

        val container: ViewStub
        val actionbarContainer: ViewStub

        // Branch order sets priority: base layout, then contentLayoutId, then contentLayout.
        if (config.isUseBaseLayout) {

            // Inflated with no parent, so setContentView supplies the root layout params.
            val root = layoutInflater.inflate(R.layout.base_activity_normal, null, false)

            // The !! requires each of these ids in base_activity_normal.
            container = root.findViewById(R.id.mContentLayout)!!
            actionbarContainer = root.findViewById(R.id.mActionbarLayout)!!
            loadingLayout = root.findViewById(R.id.mLoadingLayout)
            topLayer = root.findViewById(R.id.mTopLayer)!!

            // Stubs are filled while the root is still detached, before it becomes the content
            // view.
            setupLayouts(container, actionbarContainer)
            setContentView(root)
            root.setBackgroundColor(config.backgroundColor)

            applyStatusBarSpace(config.isDismissed)
        } else if (config.contentLayoutId != 0) {
            // With no layout configured and AppState not in the foreground, none of these branches
            // sets a view and onCreate goes on without content.
            setContentView(config.contentLayoutId)
        } else if (config.contentLayout != null) {
            setContentView(config.contentLayout)
        } else if (AppState.instance.isInForeground) {
            // "需要设置LayoutId或Layout"
            throw NullPointerException("需要设置LayoutId或Layout")
        }

        // A new ImmersionBar is built on each onCreate; the settings below take effect when init()
        // runs.
        immersionBar = ImmersionBar.with(this)
        immersionBar.run {
            statusBarColor(config.statusBarColor)
            statusBarDarkFont(config.isStatusBarDarkFont)
            fitsSystemWindows(config.isImmersive)
        }
        immersionBar.transparentStatusBar()
        immersionBar.navigationBarDarkIcon(false)

        immersionBar.navigationBarColor(R.color.color_navigation_bar)
        immersionBar.fullScreen(true)
        immersionBar.flymeOSStatusBarFontColor(R.color.color_flymeos_status_bar_font)
        // Forwards keyboard show and hide events, with the keyboard height, to onKeyboardChanged.
        immersionBar.setOnKeyboardListener { isPopup, keyboardHeight ->
            onKeyboardChanged(
                isPopup,
                keyboardHeight
            )
        }
        // The subclass hook runs after the defaults above so it can change them, and before init()
        // is called.
        initImmersionBar(immersionBar)
        immersionBar.init()

        // Arguments are read before initViews and initData, so both can use what initArguments
        // stored.
        initArguments(savedInstanceState)

        initViews()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        // Statistics pause is reported before super.onPause, and resume after super.onResume.
        StatisticsUtil.INSTANCE.onPause(this@BaseActivity)
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        FMLog.infoWithTag("BaseActivity", "onRequestPermissionsResult $requestCode, $permissions, $grantResults")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions calls back into onPermissionsGranted and onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        StatisticsUtil.INSTANCE.onResume(this@BaseActivity)
    }


    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        FMLog.infoWithTag("BaseActivity", "onPermissionsDenied $requestCode, $perms")
        // If AFDefaults has no callbacks set, the result is only logged.
        AFDefaults.permissionCallbacks?.onPermissionsDenied(requestCode, perms)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        FMLog.infoWithTag("BaseActivity", "onPermissionsGranted $requestCode, $perms")
        AFDefaults.permissionCallbacks?.onPermissionsGranted(requestCode, perms)
    }

    /**
     * The null check means the stub is looked up and inflated once per activity; the !! requires a
     * vs_status_layout stub in the current layout.
     */
    fun ensureStatusLayout() {
        if (null == statusLayout) {
            statusLayout = FMStatusLayout(this, config.statusViewProvider)
            val vs = findViewById<ViewStub>(R.id.vs_status_layout)
            vs!!.inflate(statusLayout!!)
        }
    }

    open fun initArguments(savedInstanceState: Bundle?) {

    }

    open fun initImmersionBar(bar: ImmersionBar) {

    }

    /**
     * isFromSystem is true for the back key and false for the action bar back button.
     */
    open fun onBackIntercept(isFromSystem: Boolean) = false

    fun hideLoading() {
        loadingLayout?.hideLoading()
    }

    fun showStatus(
        iconRes: Int,
        tips: String,
        buttonText: String?,
        action: (() -> Unit)?
    ) {
        // Loading is hidden first, then the status layout is created if needed, shown and filled.
        loadingLayout?.hideLoading()
        ensureStatusLayout()
        statusLayout?.visible()
        statusLayout?.showStatus(iconRes, tips, buttonText, action)
    }

    fun showContent() {
        statusLayout?.hide()
        loadingLayout?.show()
    }

    /**
     * Called only from onCreate on the base-layout path; a layout id wins over a layout view, and
     * customLayout receives whichever is used.
     */
    fun setupLayouts(container: ViewStub, actionBarContainer: ViewStub) {
        if (config.contentLayoutId != 0) {
            container.layoutResource = config.contentLayoutId
            customLayout = container.inflate()
        } else if (config.contentLayout != null) {
            customLayout = config.contentLayout
            container.inflate(config.contentLayout!!)
        }
        // An action bar is built only when titleData is set; its back button finishes the activity
        // unless onBackIntercept(false) returns true.
        if (null != config.titleData) {
            actionBar = CommonActionBar(this)
            actionBar!!.setTitleData(config.titleData!!)
            actionBar!!.mBtnBackClickListener = back@{
                if (onBackIntercept(false)) {
                    return@back
                }
                finish()
            }
            actionBarContainer.inflate(actionBar!!)
            actionBar!!.visible()
        }
    }
}
