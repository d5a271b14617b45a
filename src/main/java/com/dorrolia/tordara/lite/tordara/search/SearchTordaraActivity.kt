/*
 * Runs the search screen, where the user types a keyword and sees the tordara items that match it
 * in a grid. Input comes from the search button or the keyboard's search action and goes through
 * performSearch to SearchViewModel.search, which later posts a list to results. The observer on
 * results fills the shared adapter, and shows the empty layout with its feedback button when the
 * list is empty. Tapping an item may show an interstitial ad and then opens TordaraPreviewDialog.
 * createConfig and initViews must both read the same lazy binding vb, so the root handed to the
 * framework is the view that initViews wires up.
 */
package com.dorrolia.tordara.lite.tordara.search

import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import com.dorrolia.tordara.lite.me.api.IMeServiceApi
import com.dorrolia.tordara.lite.tordara.R
import com.dorrolia.tordara.lite.tordara.databinding.FragmentSearchTordaraBinding
import com.dorrolia.tordara.lite.tordara.home.adapter.base.BaseTordaraListData
import com.dorrolia.tordara.lite.tordara.preview.TordaraPreviewDialog

import app.ad.interstitial.InterstitialAdManager
import app.configure.AFConfigure
import common.app.device.KeyboardUtils
import app.view.ViewUtils
import app.tordara.list.OnItemClickListener
import app.tordara.list.TordaraListAdapter
import app.tordara.list.item.TordaraDataProvider
import app.statistics.StatisticsUtil
import app.viewutil.ViewClickUtil

class SearchTordaraActivity : BaseActivity() {
    /**
     * One adapter instance is both the RecyclerView's adapter and the source that the span lookup
     * and the item listener read from.
     */
    val adapter = TordaraListAdapter()

    val mViewModel: SearchViewModel by lazy {
        ViewModelProvider(this).get(
            SearchViewModel::class.java
        )
    }

    /**
     * Inflated with no parent; createConfig passes its root to AFConfigure, so the first read of
     * vb there creates the views that initViews uses.
     */
    val vb: FragmentSearchTordaraBinding by lazy {
        FragmentSearchTordaraBinding.inflate(LayoutInflater.from(this), null, false)
    }

    override fun createConfig(): AFConfigure {
        return AFConfigure(0, vb.root)
    }

    override fun initViews() {
        StatisticsUtil.INSTANCE.onEvent("tordara_search_show")
        vb.mRv.adapter = adapter
        adapter.bindRecyclerView(vb.mRv)
        val layoutManager = GridLayoutManager(
            this,
            BaseTordaraListData.SPAN_SIZE_COL_1
        )
        // Each item declares its own width in spans through columnNumOneRow; a position with no
        // item takes SPAN_SIZE_COL_1, the same value used as the grid's span count.
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (val data = adapter.getItem(position)) {
                    null -> {
                        BaseTordaraListData.SPAN_SIZE_COL_1
                    }
                    else -> {
                        data.columnNumOneRow
                    }
                }
            }
        })
        vb.mRv.layoutManager = layoutManager

        ViewClickUtil.setOnClickListenerWithEvent(vb.mTvBtnSearch, {
            performSearch()
        }, "tordara_search_btn_click")

        vb.mIvBtnBack.setOnClickListener {
            finish()
        }

        // Closes the screen first and then asks the me service, if one is registered, to open
        // feedback with the search hint; when getService returns null only finish runs.
        ViewClickUtil.setOnClickListenerWithEvent(vb.mTvEmptyBtn, {
            finish()
            Axis.getService(IMeServiceApi::class.java)?.toFeedback(
                this@SearchTordaraActivity, false, 5,
                getString(R.string.search_feedback_input_hint),
                null, "search"
            )
        }, "tordara_search_tell_us_btn_click")

        // Only the IME search action is consumed; returning false for other actions leaves them to
        // the default handling.
        vb.mEtInputSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    performSearch()
                    true
                }
                else -> false
            }
        }
        adapter.setListener(OnItemClickListener { baseTordaraListData ->
            // Only items with tordara data open a preview; other taps do nothing.
            if (baseTordaraListData is TordaraDataProvider) {
                baseTordaraListData.tordaraData?.let { tordaraData ->
                    val groupId = tordaraData.groupId
                    val tordaraId = tordaraData.id
                    StatisticsUtil.INSTANCE.onEventWithLabel("tordara_search_tordara_click", tordaraId)
                    // The preview is started from the callback, so it opens whenever
                    // showIfEligible invokes it for the "home_list" placement, whether or not an
                    // ad appears.
                    InterstitialAdManager.instance.showIfEligible(this, "home_list") {
                        TordaraPreviewDialog.start(
                            this,
                            groupId,
                            tordaraId,
                            tordaraData
                        )
                    }
                }
            }
        })
        // The empty layout is only ever shown here, and performSearch hides it before each new
        // search, so it reflects only the latest result list.
        mViewModel.results.observe(
            this
        ) {
            hideLoading()
            adapter.setList(it)
            if (it.isEmpty()) {
                ViewUtils.show(vb.mEmptyLayout)
            }
        }
        // Keyboard and focus are requested 500 ms after posting to the input view rather than at
        // once inside initViews.
        vb.mEtInputSearch.postDelayed({
            KeyboardUtils.showSoftInput(this, vb.mEtInputSearch)
            vb.mEtInputSearch.requestFocus()
        }, 500)
    }

    /**
     * The empty state is cleared and the keyboard hidden even when the input is empty; only
     * non-empty text shows content and starts a search, and text of spaces only counts as
     * non-empty.
     */
    fun performSearch() {
        ViewUtils.hide(vb.mEmptyLayout)
        KeyboardUtils.hideSoftInput(this, vb.mEtInputSearch)
        if (vb.mEtInputSearch.text.toString().isNotEmpty()) {
            showContent()
            mViewModel.search(vb.mEtInputSearch.text.toString())
        }
    }
}
