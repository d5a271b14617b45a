/*
 * addTabs replaces rather than appends: it clears the list, copies the given tabs and refreshes
 * every page. createFragment asks InstanceFactory for the class named by the tab's fragmentName
 * and casts the result to Fragment.
 */
package app.tabs.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.configure.InstanceFactory
import com.dorrolia.framework.widget.tab.TabItemData

/** One page per tab, each built from the tab's fragmentName. */
class TabPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val tabs = ArrayList<TabItemData>()

    fun addTabs(tabs: List<TabItemData>) {
        this.tabs.clear()
        this.tabs.addAll(tabs)
        notifyDataSetChanged()
    }

    override fun getItemCount() = tabs.size

    override fun createFragment(position: Int) =
        InstanceFactory.INSTANCE.createInstance(tabs[position].fragmentName) as Fragment
}
