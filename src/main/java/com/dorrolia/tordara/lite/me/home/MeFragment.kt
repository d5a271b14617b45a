/*
 * Shows the Me tab: a settings list built by MeViewModel with a drawable divider between rows,
 * plus a user profile view that is refreshed on load. The binding is inflated once per fragment,
 * and its root is handed to LazyFragment through createConfig, so loadData fills views that
 * already exist. Between loadData and onDestroyView, the fragment receives LoginEvent and
 * LoginEventMarker on the main thread. Each event updates or refreshes the profile view.
 */
package com.dorrolia.tordara.lite.me.home

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import app.configure.AFConfigure
import app.device.ResourceUtil
import app.home.me.MeSettingAdapter
import login.event.LoginEvent
import login.event.LoginEventMarker
import com.dorrolia.framework.core.fragment.LazyFragment
import com.dorrolia.tordara.lite.me.R
import com.dorrolia.tordara.lite.me.databinding.FragmentMeHomeBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MeFragment : LazyFragment() {

    private val vb by lazy {
        // Inflated with no parent, because the root is handed to the base class rather than
        // attached here.
        FragmentMeHomeBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
    }

    private val mViewModel by lazy {
        ViewModelProvider(this).get(MeViewModel::class.java)
    }

    override fun createConfig(): AFConfigure {
        return AFConfigure(0, vb.root)
    }

    override fun loadData() {
        // Must stay paired with unregister in onDestroyView; a second register without it makes
        // EventBus throw.
        EventBus.getDefault().register(this)
        vb.recyclerView.adapter = MeSettingAdapter(requireActivity(), mViewModel.getMenuItems(requireActivity()))
        vb.recyclerView
            .addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
                .apply {
                    setDrawable(ResourceUtil.getDrawable(R.drawable.shape_me_divider))
                })
        vb.userProfile.refreshProfile()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        vb.userProfile.updateLoginState(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserProfileSuccess(event: LoginEventMarker) {
        vb.userProfile.refreshProfile()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

}
