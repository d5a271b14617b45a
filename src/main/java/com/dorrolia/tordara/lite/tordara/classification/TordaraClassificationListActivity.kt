/*
 * Shows a grid of tordara items for one category passed in the launch intent, loaded through
 * TordaraClassificationViewModel. initArguments checks the category, wires the LiveData observer
 * and the RecyclerView, then starts the load. onDataLoaded turns each result into a filled list,
 * an empty message, or an error with retry. Tapping a tordara item opens TordaraPreviewDialog and
 * logs a statistics event labelled with the item's id.
 */
package com.dorrolia.tordara.lite.tordara.classification

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.core.activity.BaseActivity
import com.dorrolia.tordara.lite.tordara.R
import com.dorrolia.tordara.lite.tordara.databinding.ActivityTordaraClassificationListBinding
import com.dorrolia.tordara.lite.tordara.home.adapter.base.BaseTordaraListData
import com.dorrolia.tordara.lite.tordara.preview.TordaraPreviewDialog
import app.configure.AFConfigure
import app.device.ResourceUtil
import d.f.d.toast.ToastUtils
import app.statistics.StatisticsUtil
import app.tordara.list.TordaraListAdapter
import app.tordara.list.OnItemClickListener
import app.tordara.list.item.TordaraDataProvider
import tordara.viewmodel.TordaraClassificationViewModel

@Route(path = "/tordara/classification")
class TordaraClassificationListActivity : BaseActivity() {
    @JvmField
    @Autowired(name = "category")
    var category: String? = null

    @JvmField
    @Autowired(name = "title")
    var title: String? = null

    /**
     * Inflated lazily with no parent; createConfig hands its root to AFConfigure.
     */
    private val binding by lazy { ActivityTordaraClassificationListBinding.inflate(LayoutInflater.from(this), null, false) }
    private val viewModel by lazy { ViewModelProvider(this).get(TordaraClassificationViewModel::class.java) }
    private val adapter = TordaraListAdapter()

    override fun createConfig(): AFConfigure {
        return AFConfigure(0, binding.root)
    }

    override fun initArguments(bundle: Bundle?) {
        StatisticsUtil.INSTANCE.onEvent("tordara_classification_show")

        // Re-reads the extra straight from the intent, overwriting any injected value. A missing
        // or empty category closes the screen with a parameter-error toast before anything is
        // wired.
        category = intent?.getStringExtra("category")
        if (category.isNullOrEmpty()) {
            finish()
            ToastUtils.showResource(R.string.common_param_error)
            return
        }
        // A missing title becomes an empty header rather than null.
        val titleText = intent?.getStringExtra("title") ?: ""

        FMLog.info("category=$category, title=$titleText")

        binding.title.text = titleText
        binding.title.setOnClickListener { finish() }

        // Every list the view model posts goes to onDataLoaded, which also ends the loading state.
        viewModel.tordaraListLiveData.observe(this) { listData: List<BaseTordaraListData>? ->
            onDataLoaded(listData)
        }

        setupRecyclerView()
        // The retry action in onDataLoaded repeats this order: showContent, then the load.
        showContent()
        category?.let { viewModel.loadTordaraByCategory(it) }
    }

    private fun onDataLoaded(listData: List<BaseTordaraListData>?) {
        hideLoading()
        // Items are cleared first, so a failed or empty load leaves the list empty behind its
        // status.
        adapter.clearItems()
        // A failed load (null) shows the error; its retry action reloads the same category.
        if (listData == null) {
            val resText = ResourceUtil.getString(R.string.common_failed_to_load_data)
            showStatus(0, resText, ResourceUtil.getString(R.string.common_retry)) {
                showContent()
                category?.let { viewModel.loadTordaraByCategory(it) }
            }
        } else if (listData.size > 0) {
            // A non-empty list replaces the adapter contents in one call.
            adapter.setList(listData)
        } else {
            showStatus(0, ResourceUtil.getString(R.string.home_classification_empty), null, null)
        }
    }

    private fun setupRecyclerView() {
        binding.tordaraList.adapter = adapter
        // Lets the shared pool keep up to 8 scrapped views of view type 404 for reuse.
        binding.tordaraList.recycledViewPool.setMaxRecycledViews(404, 8)
        adapter.bindRecyclerView(binding.tordaraList)

        // SPAN_SIZE_COL_1 is both the grid's span count and the fallback span, so an item without
        // columnNumOneRow fills a whole row. Otherwise each item's columnNumOneRow is the number
        // of spans it takes.
        val layoutManager = GridLayoutManager(this, BaseTordaraListData.SPAN_SIZE_COL_1)
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val data = adapter.getItem(position)
                return data?.columnNumOneRow ?: BaseTordaraListData.SPAN_SIZE_COL_1
            }
        })
        binding.tordaraList.layoutManager = layoutManager

        adapter.setListener(object : OnItemClickListener {
            override fun onItemClick(data: BaseTordaraListData) {
                // Only view types 400–402 open a preview, and only when the item is a
                // TordaraDataProvider. Other types ignore clicks.
                when (data.viewType) {
                    // view types of tordara items
                    400,
                    401,
                    402 -> {
                        if (data is TordaraDataProvider) {
                            showTordaraPreview(data)
                        }
                    }
                }
            }
        })
    }

    /**
     * Opens the preview dialog with the item's group id, id and full data, then logs the click
     * with the id as label.
     */
    private fun showTordaraPreview(data: TordaraDataProvider) {
        // Items without tordaraData are ignored silently.
        val tordaraData = data.tordaraData ?: return
        val tordaraGroupId = tordaraData.groupId
        val tordaraId = tordaraData.id

        TordaraPreviewDialog.start(this, tordaraGroupId, tordaraId, tordaraData)
        StatisticsUtil.INSTANCE.onEventWithLabel("tordara_classification_tordara_click", tordaraId)
    }
}
