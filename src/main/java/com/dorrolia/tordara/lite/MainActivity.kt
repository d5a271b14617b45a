/*
 * Hosts the home screen, with tabs built by HomeViewModel. onCreate registers with EventBus,
 * starts the purchase chain and sets up ads two seconds later. initData sets the tabs, resets the
 * cache, starts the init service, refreshes the widget a second later and may show a rate-me
 * prompt. While registered, EventBus delivers OptionHolder and EmptyTordaraHolder events on the
 * main thread. Deep links go through ARouter from two places: the launching intent's link on
 * resume, and each new intent's link as it arrives. onDestroy unregisters from EventBus, balancing
 * the register in onCreate.
 */
package com.dorrolia.tordara.lite

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrolia.admob.AdMobManager
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.thread.FMTaskExecutor
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.viewpager.BaseViewPagerActivity
import com.dorrolia.tordara.lite.me.api.IMeServiceApi
import com.dorrolia.tordara.lite.tordara.service.TordaraService
import com.dorrolia.tordara.lite.widget.MainFloatingButton
import app.home.HomeViewModel
import app.home.widget.HomeTordaraCache
import app.home.widget.HouseWidgetTutorialDialog
import app.home.widget.HouseWidgetViews
import app.prilatia.PrilaTia
import app.tordara.purchase.PurchaseChain
import d.f.d.app.AppState
import com.gyf.immersionbar.ImmersionBar
import pet.option.OptionHolder
import tordara.placeholder.EmptyTordaraHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseViewPagerActivity() {

    /**
     * Scoped to this activity, so the same HomeViewModel survives configuration changes.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    override fun initData() {
        val tabItems = mViewModel.buildTabs()
        setTabView(tabItems)
        HomeTordaraCache.INSTANCE.clearCache()
        TordaraService.startInitService(this)
        // The widget update broadcast is sent from a task posted 1000 ms later, not inline with
        // the rest of initData.
        FMTaskExecutor.getInstance().postDelayed({
            HouseWidgetViews.INSTANCE.sendUpdateBroadcast(this)
        }, 1000)
        // The rate-me dialog shows only when PrilaTia allows it and an IMeServiceApi service is
        // found. A null service skips the dialog silently.
        if (PrilaTia.instance.shouldShowRateMe()) {
            val meService = Axis.getService(IMeServiceApi::class.java)
            meService?.showRateMeDialog(this, null, true)
        }
    }

    override fun initImmersionBar(bar: ImmersionBar) {
        bar.statusBarDarkFont(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun serverTimeAsyncSuccess(event: OptionHolder) {
        FMLog.infoWithTag("MainActivity", "serverTimeAsyncSuccess")
        // Each OptionHolder event re-checks the login token, so the check can run more than once.
        mViewModel.checkLoginToken()
    }

    /** The first pet was put on the desktop (the preview posts this as it closes): show the widget tutorial. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showHouseWidgetTutorial(event: EmptyTordaraHolder) {
        HouseWidgetTutorialDialog.Companion().createAndShow(this)
    }

    override fun initArguments(args: Bundle?) {
        super.initArguments(args)
        // The button layer covers the whole root.
        binding.root.addView(MainFloatingButton(this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        PurchaseChain.INSTANCE.start(this)
        FMTaskExecutor.getInstance().postDelayed({
            // After the 2000 ms delay the activity may already be finished. This return keeps ads
            // from being initialized with a destroyed activity.
            if (isDestroyed) return@postDelayed
            AdMobManager.instance.let {
                it.initialize(this)
                it.loadAds()
            }
        }, 2000)
    }

    private companion object {}

    override fun onDestroy() {
        super.onDestroy()
        AppState.instance.clearFirstRun()
        EventBus.getDefault().unregister(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Routed right away, because this new intent does not become getIntent() and onResume will
        // not see its link.
        intent?.data?.let {
            FMLog.info("onNewIntent uri")
            ARouter.getInstance().build(it).navigation()
        }
    }

    override fun onResume() {
        super.onResume()
        // Routes the link of the intent the activity was started with once: onNewIntent does not
        // replace getIntent(), so the link is cleared before a later resume could route it again.
        intent?.data?.let {
            intent.data = null
            ARouter.getInstance().build(it).navigation()
        }
    }

}
