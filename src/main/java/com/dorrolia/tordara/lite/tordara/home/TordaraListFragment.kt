/*
 * Sets up the Home tab's grid when the lazy fragment first loads: RecyclerView, buttons, click
 * routing, EventBus and the list fetch. A KVO observer on the service's TordaraListData calls
 * onHomeListUpdate on the main thread, which rebuilds the slot items and appends the server's
 * modules. Pet, login and profile events only refresh the existing slot items in place. onDestroy
 * drops both subscriptions.
 */
package com.dorrolia.tordara.lite.tordara.home

import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import app.base.tordara.lite.pet.model.event.TordaraEvent
import app.configure.AFConfigure
import app.deeplink.DeepLinkOpener
import app.home.widget.HouseWidgetTutorialDialog
import app.home.listbuilder.TordaraListBuilder
import app.tordara.list.OnItemClickListener
import app.tordara.list.TordaraListAdapter
import app.tordara.list.item.TordaraDataProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.dorrolia.baseutil.event.kvo.KvoObserver
import com.dorrolia.baseutil.event.kvo.ShimejiAttrEvent
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.fragment.LazyFragment
import com.dorrolia.login.api.ILoginServiceApi
import com.dorrolia.tordara.lite.tordara.api.ITordaraServiceApi
import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraListData
import com.dorrolia.tordara.lite.tordara.databinding.FragmentHomeBinding
import com.dorrolia.tordara.lite.tordara.home.adapter.base.BaseTordaraListData
import com.dorrolia.tordara.lite.tordara.home.adapter.item.banner.TordaraListBannerData
import com.dorrolia.tordara.lite.tordara.home.adapter.item.myshimeji.TordaraListMyTordaraData
import com.dorrolia.tordara.lite.tordara.preview.TordaraPreviewDialog
import com.dorrolia.tordara.lite.tordara.search.SearchTordaraActivity
import com.dorrolia.tordara.lite.tordara.service.TordaraManager
import login.event.LoginEvent
import login.event.LoginEventMarker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The Home tab: the user's pet slots above the server's modules. The list is fetched when the tab
 * is first shown and rebuilt whenever the service's TordaraListData changes.
 */
class TordaraListFragment : LazyFragment() {

    /**
     * Inflated with no parent on first access, from createConfig or loadData, so an activity must
     * already be attached.
     */
    private val vb by lazy {
        FragmentHomeBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
    }

    private val adapter = TordaraListAdapter()
    /**
     * KvoObserver finds the annotated methods on this fragment through its public methods, so
     * onHomeListUpdate must stay public.
     */
    private val kvoObserver = KvoObserver(this)
    /**
     * These are the slot items passed to the adapter; refreshSlots updates these same objects, so
     * the list must not be replaced.
     */
    private val slots = mutableListOf<TordaraListMyTordaraData>()

    override fun createConfig(): AFConfigure {
        return AFConfigure(0, vb.root)
    }

    override fun loadData() {
        // Registered here rather than at creation, so EventBus handlers only run once the list has
        // been set up.
        EventBus.getDefault().register(this)
        // 60 spans: an item takes columnNumOneRow of them (15 puts four slots in a row)
        val layoutManager = GridLayoutManager(requireContext(), BaseTordaraListData.SPAN_SIZE_COL_1)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = adapter.getItem(position)?.columnNumOneRow ?: BaseTordaraListData.SPAN_SIZE_COL_1
        }
        vb.tordaraList.layoutManager = layoutManager
        vb.tordaraList.recycledViewPool.setMaxRecycledViews(404, 8)
        adapter.setListener(OnItemClickListener { onItemClick(it) })
        vb.tordaraList.adapter = adapter
        adapter.bindRecyclerView(vb.tordaraList)
        vb.searchButton.setOnClickListener {
            startActivity(Intent(requireContext(), SearchTordaraActivity::class.java))
        }
        vb.houseWidgetButton.setOnClickListener {
            HouseWidgetTutorialDialog.Companion().createAndShow(requireActivity())
        }
        // With no service the list is neither observed nor fetched, so it stays empty.
        val service = Axis.getService(ITordaraServiceApi::class.java) ?: return
        // Only changes announced under KEY_HOME_LIST_UPDATE reach this fragment.
        kvoObserver.observe(TordaraListData.KEY_HOME_LIST_UPDATE, service.tordaraListData)
        service.fetchTordaraList()
    }

    /** Rebuilds the list: one item per slot (filled in desktop order), then the server's modules. */
    @KvoMethodAnnotation(name = TordaraListData.KEY_HOME_LIST_UPDATE, sourceClass = TordaraListData::class, thread = 1)
    fun onHomeListUpdate(event: ShimejiAttrEvent) {
        val data = event.source as TordaraListData
        val pets = TordaraManager.getDesktopShimejisCopy()
        slots.clear()
        // Slot i gets the i-th desktop pet, or null when there are fewer pets than slots. For
        // example, three slots and one pet give one filled item and two empty ones.
        data.slotList.forEachIndexed { i, slot ->
            slots.add(TordaraListMyTordaraData(pets.getOrNull(i), slot).also { it.index = i })
        }
        // With no server response only the slots are shown; the return expression calls setList
        // and ends the method.
        val resp = data.homeTordaraListResp ?: return adapter.setList(slots)
        // The builder hands the module items to the callback, which shows them after the slots.
        TordaraListBuilder().buildHomeList(resp, data.allTordaraMap) { adapter.setList(slots + it) }
    }

    private fun onItemClick(data: BaseTordaraListData) {
        // Branches are tried in order and only the first match runs; data that matches none of
        // them is ignored.
        when {
            // a locked slot leads a non-VIP to the member shop; a filled one opens its pet
            data is TordaraListMyTordaraData && !data.isUnlock
                    && Axis.getService(ILoginServiceApi::class.java)?.isVip != true ->
                ARouter.getInstance().build("/shop/home").navigation(requireActivity())
            data is TordaraListBannerData -> data.jumpUrl?.let { DeepLinkOpener.instance.openUrl(it) }
            data is TordaraDataProvider -> data.tordaraData?.let {
                TordaraPreviewDialog.start(requireActivity(), it.groupId, it.id, it)
            }
        }
    }

    /** Puts the desktop pets into the slots again; the holders repaint, locks included. */
    private fun refreshSlots() {
        val pets = TordaraManager.getDesktopShimejisCopy()
        // Each slot item is updated in place. Extra pets are dropped, and slots beyond the pet
        // count get null.
        slots.forEachIndexed { i, slot -> slot.updateAttr(pets.getOrNull(i)) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTordaraEvent(event: TordaraEvent) = refreshSlots()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) = refreshSlots()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserProfileSuccess(event: LoginEventMarker) = refreshSlots()

    override fun onDestroy() {
        super.onDestroy()
        // Detaches from the service's data so later changes no longer call into a destroyed
        // fragment.
        kvoObserver.unbind()
        // The check is needed because loadData may never have run, so the fragment may never have
        // been registered.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }
}
