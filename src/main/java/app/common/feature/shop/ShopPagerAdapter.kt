/*
 * setItems copies the given tabs into the adapter's own list and refreshes every page.
 * createFragment asks InstanceFactory for the class named by that tab's fragmentName and casts the
 * result to Fragment.
 */
package app.common.feature.shop

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.configure.InstanceFactory
import app.shop.ShopTabItem

/** The shop's pages, one per tab, each built from the tab's fragmentName. */
class ShopPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val items = ArrayList<ShopTabItem>()

    fun setItems(items: List<ShopTabItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Returns null for a position outside the list instead of throwing.
     */
    fun getItem(position: Int): ShopTabItem? = items.getOrNull(position)

    override fun getItemCount() = items.size

    override fun createFragment(position: Int) =
        InstanceFactory.INSTANCE.createInstance(items[position].fragmentName) as Fragment
}
