/*
 * Builds a paged screen whose pages can only be changed from code, with a row of tab views kept in
 * step with the pager. A subclass passes tab data to setTabView, which fills the pager adapter,
 * builds one TabItemLayout per tab and opens the pre-selected page. A tap on a tab calls
 * onTabSelected, which calls setCurrentTab to move the pager. The pager's page callback then calls
 * dispatchTabSelection to update every tab's selected flag. The shared tabs list must keep the
 * adapter's page order, because page positions index into it.
 */
package com.dorrolia.framework.core.viewpager

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager2.widget.ViewPager2
import app.configure.AFConfigure
import app.tabs.pager.TabPagerAdapter
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.core.activity.BaseActivity
import com.dorrolia.framework.ui.databinding.BaseViewpagerActivityBinding
import com.dorrolia.framework.widget.tab.TabItemData
import com.dorrolia.framework.widget.tab.TabItemLayout

/**
 * viewpager + tableLayout 页面
 */
abstract class BaseViewPagerActivity : BaseActivity(), TabItemLayout.OnTabSelectedListener {

    /**
     * Inflated on first access and kept, so createConfig and later calls all work on the same view
     * tree.
     */
    protected val binding by lazy { BaseViewpagerActivityBinding.inflate(LayoutInflater.from(this), null, false) }
    private var adapter: TabPagerAdapter? = null

    /**
     * Index i must describe page i of the adapter; onPageSelected looks tabs up by page position.
     */
    protected val tabs: MutableList<TabItemData> = ArrayList()

    override fun createConfig(): AFConfigure {
        return AFConfigure(0, binding.root).let {
            configureActionBar(it)
            // Set after configureActionBar, so an override that changes useBaseLayout is
            // overwritten with false.
            it.useBaseLayout = false
            it
        }
    }

    open fun configureActionBar(configure: AFConfigure) {}

    override fun initViews() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Throws if the pager has more pages than tabs, so tabs and adapter must be filled
                // together, as setTabView does.
                val data = tabs[position]
                dispatchTabSelection(data.tabId)
                FMLog.infoWithTag("BaseViewPagerActivity", "position=$position")
            }
        })
    }

    override fun initArguments(bundle: Bundle?) {
        // Turns off swiping, so pages change only through setCurrentItem.
        binding.viewPager.setUserInputEnabled(false)

        binding.root.setBackgroundColor(config.backgroundColor)
    }

    override fun onTabSelected(tabLayout: TabItemLayout, tabId: String) {
        setCurrentTab(tabId)
    }

    override fun onTabReselected(tabLayout: TabItemLayout, tabId: String) {}

    protected fun setCurrentTab(tabId: String) {
        // Linear search where the first match wins; the return leaves setCurrentTab itself, and an
        // unknown tabId leaves the page unchanged.
        tabs.forEachIndexed { index, data ->
            if (data.tabId == tabId) {
                binding.viewPager.setCurrentItem(index)
                return
            }
        }
    }

    protected fun setTabView(tabs: List<TabItemData>) {
        // The adapter is created once and reused by later calls.
        if (adapter == null) {
            adapter = TabPagerAdapter(this)
            binding.viewPager.setAdapter(adapter)
        }

        this.tabs.clear()
        this.tabs.addAll(tabs)

        this.adapter?.addTabs(tabs)
        this.binding.tabContainer.removeAllViews()
        // A limit equal to the tab count keeps every page alive once created.
        this.binding.viewPager.setOffscreenPageLimit(tabs.size)
        // All tab views share this one params object; weight 1 on each splits the leftover width
        // equally.
        val layout = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT)
        layout.weight = 1f
        tabs.forEachIndexed { index, data ->
            val view = TabItemLayout(this)
            view.mOnTabSelectedListener = this
            view.setTabItemData(data)
            binding.tabContainer.addView(view, layout)

            // Each selected tab moves the pager, so the last one wins: if tabs 0 and 2 are
            // flagged, page 2 shows.
            if (data.isSelected) {
                binding.viewPager.setCurrentItem(index)
            }
        }
    }

    /**
     * If tabId is not found, the method only logs and leaves every flag as it was. Otherwise each
     * matching tab is set selected and every other tab is cleared, through setTabSelected.
     */
    protected fun dispatchTabSelection(tabId: String) {
        val targetTab = tabs.find { it.tabId == tabId }
        if (targetTab == null) {
            FMLog.infoWithTag("BaseViewPagerActivity", "targetTab not exist")
            return
        }

        tabs.forEach { data ->
            val isSelected = data.tabId == tabId
            data.setTabSelected(isSelected)
        }
    }

    companion object
}
