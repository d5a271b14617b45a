/*
 * Shows the shop as pages in a ViewPager2, reached either through the /shop/home route or through
 * start. initArguments builds the pager from a list of ShopTabItem, which holds one entry, the
 * member subscription page. initData reads the from and from_id extras and reports them to
 * statistics. The binding is lazy, so whichever of createConfig or initArguments first touches vb
 * inflates it.
 */
package com.dorrolia.tordara.shop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import app.view.ViewUtils
import app.common.feature.shop.ShopPagerAdapter
import app.shop.ShopTabItem
import app.configure.AFConfigure
import app.configure.TitleData
import app.statistics.StatisticsUtil

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrolia.framework.core.activity.BaseActivity
import com.dorrolia.tordara.lite.R
import com.dorrolia.tordara.shop.databinding.ActivityShopBinding
import com.dorrolia.tordara.shop.member.MemberSubscribeFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

@Route(path = "/shop/home")
class ShopActivity : BaseActivity() {

    companion object {

        /**
         * index is put as a Long, so it must be read back with getLongExtra, as initArguments
         * does. Starting an activity from a non-Activity context, such as the application context,
         * needs FLAG_ACTIVITY_NEW_TASK.
         */
        fun start(context: Context, from: String, fromId: String?, index: Long) {
            val intent = Intent(context, ShopActivity::class.java).apply {
                putExtra("from", from)
                putExtra("from_id", fromId)
                putExtra("index", index)
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }

    }

    /**
     * The Autowired names match the extra keys that start writes, and the initializers are the
     * values kept when nothing fills them.
     */
    @Autowired(name = "index")
    @JvmField
    var index = 0L

    @Autowired(name = "from")
    @JvmField
    var from: String = "unknown"

    @Autowired(name = "from_id")
    @JvmField
    var fromId: String? = null

    var adapter: ShopPagerAdapter? = null
    private val vb by lazy {
        ActivityShopBinding.inflate(LayoutInflater.from(this), null, false)
    }

    override fun createConfig(): AFConfigure {
        return AFConfigure(0, vb.root).apply {
            titleData = TitleData(getString(R.string.shop_home_title), 0, 0f, false, 0, 0, false, 0, null, 0, 0f, 0, null, 0x1ffe, null)
        }
    }


    override fun initArguments(arguments: Bundle?) {
        // Swiping is off, so the page changes only through the tabs or setCurrentItem.
        vb.viewPager.isUserInputEnabled = false

        val memberName = getString(R.string.shop_member)
        val memberClazz = MemberSubscribeFragment::class.java.name
        val shopTabItems = listOf(ShopTabItem(0, memberName, memberClazz))

        adapter = ShopPagerAdapter(this)
        adapter?.setItems(shopTabItems)
        vb.viewPager.adapter = adapter

        // With the single entry above, this branch hides the tabs and skips both the mediator and
        // the index extra, so the pager stays on page 0.
        if (shopTabItems.size <= 1) {
            ViewUtils.hide(vb.tabLayout)
        } else {
            ViewUtils.show(vb.tabLayout)
            TabLayoutMediator(
                vb.tabLayout,
                vb.viewPager,
                TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                    configureTab(this, tab, position)
                }).attach()

            // The Long extra is narrowed to an Int page position; for example, index 1 selects the
            // second tab, without animation.
            index = intent.getLongExtra("index", 0)
            vb.viewPager.setCurrentItem(index.toInt(), false)
        }
        // The limit equals the tab count, so every page stays alive; with one tab it is 1.
        vb.viewPager.offscreenPageLimit = shopTabItems.size
    }

    override fun initData() {
        // The extra overrides the field only when present; otherwise from keeps its existing
        // value, "unknown" by default.
        val from = intent?.getStringExtra("from")
        if (from != null) {
            this@ShopActivity.from = from
        }

        StatisticsUtil.INSTANCE.onEvent("shop_show")
        StatisticsUtil.INSTANCE.onEventWithLabel("shop_from", this@ShopActivity.from)

        // shop_from_id is reported only when the extra exists.
        intent?.getStringExtra("from_id")?.let {
            this.fromId = it
            StatisticsUtil.INSTANCE.onEventWithLabel("shop_from_id", it)
        }

    }

    /**
     * The tab text is left unset when the adapter is null or has no item at that position.
     */
    private fun configureTab(activity: ShopActivity, tab: TabLayout.Tab, position: Int) {
        val adapter = activity.adapter
        var shopTab = adapter?.getItem(position)
        shopTab?.let {
            tab.text = it.tabName
        }
    }


}
