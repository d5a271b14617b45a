/*
 * Shows a list of subscription plans, lets the user pick one and start a purchase, and keeps a
 * profile card in step with login state. loadData wires everything in order: it registers for
 * EventBus events, attaches click handlers and LiveData observers, sets up the plan adapter, then
 * fills the profile card and requests plans. Loading plans and purchasing both show a loading
 * indicator, and only the matching observer callback hides it. The adapter holds the selected
 * plan, which the buy button reads.
 */
package com.dorrolia.tordara.shop.member

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.configure.AFConfigure
import app.statistics.StatisticsUtil
import login.event.LoginEvent
import login.event.LoginEventMarker
import app.account.AccountStore
import app.shop.member.MemberPlanAdapter
import app.shop.member.MemberSubscribeViewModel
import app.product.model.SubscriptionPlan
import app.shop.preview.ShopItemPreviewDialog
import app.device.ResourceUtil
import d.f.d.toast.ToastUtils
import app.view.ViewUtils
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.fragment.LazyFragment
import com.dorrolia.login.api.ILoginServiceApi
import com.dorrolia.tordara.lite.R
import com.dorrolia.tordara.shop.databinding.FragmentMemberSubscribeBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MemberSubscribeFragment : LazyFragment() {

    companion object {
        private const val LOG_TAG = "MemberSubscribeFragment"
    }

    /**
     * Built on first access with the activity's inflater and no parent; createConfig reads
     * binding.root, so that call is where the layout is inflated.
     */
    private val bindingLazy = lazy {
        FragmentMemberSubscribeBinding.inflate(
            LayoutInflater.from(
                requireActivity()
            ),
            null,
            false
        )
    }

    private val viewModelLazy = lazy { ViewModelProvider(this).get(MemberSubscribeViewModel::class.java) }

    private val binding: FragmentMemberSubscribeBinding
        get() = bindingLazy.value

    private val viewModel: MemberSubscribeViewModel
        get() = viewModelLazy.value

    private val adapter = MemberPlanAdapter()

    override fun createConfig(): AFConfigure {
        return AFConfigure(0, binding.root)
    }

    override fun loadData() {
        // Paired with the unregister in onDestroyView; the two @Subscribe methods receive nothing
        // before this runs.
        EventBus.getDefault().register(this)
        // Listeners and observers are attached before loadPlans, whose result reaches this
        // fragment only through the subscriptionPlans observer.
        bindListeners()
        setupAdapter()
        disablePullToRefresh()
        refreshProfileCard()
        loadPlans()
    }

    private fun disablePullToRefresh() {
        binding.swipeRefresh.isEnabled = false
    }

    private fun loadPlans() {
        showLoading()
        viewModel.loadSubscriptionPlans(requireActivity())
    }

    private fun refreshProfileCard() {
        // If no login service is found, nothing changes. A VIP user whose oauth entity is null
        // leaves the card as it was; only a non-VIP user hides it.
        Axis.getService(ILoginServiceApi::class.java)?.let { loginService ->
            if (loginService.isVip) {
                val oauthEntity = loginService.oauthEntity
                if (oauthEntity != null) {
                    binding.profileCard.setOauthEntity(oauthEntity)
                }
            } else {
                ViewUtils.hide(binding.profileCard)
            }
        }

    }

    private fun bindListeners() {
        binding.run {
            multiTordaraItem.setPreviewClickListener {
                onPreviewClick(it)
            }
            tvBuy.setOnClickListener {
                onSubscribeClick(it)
            }
        }
        viewModel.run {
            purchaseState.observe(this@MemberSubscribeFragment) {
                onSubscribeResult(it)
            }
            subscriptionPlans.observe(this@MemberSubscribeFragment) {
                onPlansLoaded(it)
            }
        }
    }

    private fun setupAdapter() {
        binding.rvSubscriptionPlan.adapter = adapter
        // The lambda's adapter parameter shadows the field; onPlanItemClick ignores it and updates
        // the field.
        adapter.setOnItemClickListener { adapter, view, position ->
            onPlanItemClick(
                adapter,
                view,
                position
            )
        }
    }

    private fun onPreviewClick(view: View) {
        ShopItemPreviewDialog.Companion.show(
            requireContext(),
            ShopItemPreviewDialog.ShopItemPreviewDialogData(
                R.string.shop_eight_shimejis_title,
                R.string.shop_eight_shimejis_desc,
                R.drawable.shop_multi_shimejis_preview_img,
                false, null, 24, null
            )
        )
        StatisticsUtil.INSTANCE.onEvent("shop_multi_tordara_preview_click")
    }

    private fun onSubscribeClick(view: View) {
        // When not logged in, this only opens the login dialog; no purchase is started or queued.
        if (!AccountStore.isLoggedIn()) {
            Axis.getService(ILoginServiceApi::class.java)?.loginDialog(false)
            return
        }

        // With no selected plan, a tap does nothing and shows no loading indicator, so none is
        // left waiting for onSubscribeResult.
        adapter.getSelectedPlan()?.let { plan ->
            showLoading()
            viewModel.launchPurchase(requireActivity(), plan, "", null)
        }
    }

    private fun onSubscribeResult(state: Int?) {
        // Runs for every purchaseState value, including null and codes without a toast such as 2,
        // so each update clears the indicator; 1, 3 and 4 choose the success, failure and
        // already-owned tips.
        hideLoading()
        when (state) {
            1 -> {
                ToastUtils.showResourceTip(R.string.shop_subscribe_success_tips)
            }
            3 -> {
                ToastUtils.showResourceTip(R.string.shop_subscribe_failed_tips)
            }
            4 -> {
                ToastUtils.showResourceTip(R.string.shop_subscribe_alread_woned_tips)
            }
        }
    }

    private fun onPlansLoaded(plans: List<SubscriptionPlan>?) {
        adapter.setList(plans)
        hideLoading()
        // Clears any earlier retry panel before the check below may show a new one.
        hideStatus()
        onPlansBound()

        // With no items after binding, a load-failure status appears whose retry button calls
        // loadPlans, which shows loading again and repeats this path.
        if (adapter.itemCount <= 0) {
            showStatus(
                0,
                getString(R.string.common_failed_to_load_data),
                ResourceUtil.getString(R.string.common_retry)
            ) {
                loadPlans()
            }
        }
    }

    private fun onPlansBound() {
    }

    private fun onPlanItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The buy button later reads this selection through getSelectedPlan.
        this.adapter.setSelectedPosition(position)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // Type 1 rebuilds the profile card from the login service, type 2 hides it, and other
        // types are ignored.
        when (event.eventType) {
            1 -> {
                refreshProfileCard()
            }

            2 -> {
                ViewUtils.hide(binding.profileCard)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserProfileSuccess(event: LoginEventMarker) {
        refreshProfileCard()
        FMLog.infoWithTag(LOG_TAG, "onMemberSubscribeSuccess")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the registration in loadData so the bus stops calling this fragment after its
        // view is destroyed.
        EventBus.getDefault().unregister(this)
    }
}
