/*
 * Searches all tordara data held by the tordara service for a keyword and publishes matches
 * through the results LiveData. search starts matchKeyWord, which scans on the IO dispatcher and
 * posts a fresh list, then logs the keyword as an event.
 */
package com.dorrolia.tordara.lite.tordara.search

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.dorrolia.tordara.lite.tordara.api.ITordaraServiceApi
import com.dorrolia.tordara.lite.tordara.home.adapter.base.BaseTordaraListData
import com.dorrolia.tordara.lite.tordara.home.adapter.base.TordaraListItemData

import app.statistics.StatisticsUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchViewModel(application: Application) : AndroidViewModel(application) {
    val results = MutableLiveData<List<BaseTordaraListData>>()

    /**
     * An item matches when its name, its source or any of its petTags contains the keyword,
     * ignoring case; for "Cat", a name "black cat" matches. An empty keyword matches every item
     * that has a non-null name or source.
     */
    fun matchKeyWord(keyword: String) {
        val startTime = System.currentTimeMillis()
        viewModelScope.launch(Dispatchers.IO) {
            val tordaraDataList = mutableListOf<BaseTordaraListData>()
            // When the service or any link of the chain is null, nothing is added and an empty
            // list is still posted.
            Axis.getService(ITordaraServiceApi::class.java)?.tordaraListData?.allTordaraMap?.entries?.forEach {
                val tordaraData = it.value
                if (tordaraData != null) {
                    if (tordaraData.name?.lowercase()?.contains(keyword.lowercase()) == true
                        || tordaraData.source?.lowercase()
                            ?.contains(keyword.lowercase()) == true
                        || containsKeyword(tordaraData.petTags, keyword)
                    ) {
                        // Each match is wrapped with SPAN_SIZE_COL_2, which the activity's span
                        // lookup reads as the item's width.
                        tordaraDataList.add(
                            TordaraListItemData(
                                400,
                                BaseTordaraListData.SPAN_SIZE_COL_2,
                                tordaraData
                            )
                        )
                    }
                }
            }
            // postValue is used because this runs on an IO thread; the observer receives the list
            // on the main thread.
            results.postValue(tordaraDataList)
            FMLog.info("launch duration=${(System.currentTimeMillis() - startTime)}")
        }
        // Runs right after launch returns, so this duration covers only starting the coroutine,
        // not the scan.
        FMLog.info("duration=${(System.currentTimeMillis() - startTime)}")
    }

    /**
     * Returns false for a null or empty tag list; otherwise true at the first tag that contains
     * the keyword, ignoring case.
     */
    fun containsKeyword(list: List<String>?, keyword: String): Boolean {
        list?.forEach { item ->
            if (item.lowercase()
                    .contains(keyword.lowercase())
            ) {
                return true
            }
        }
        return false
    }

    fun search(keyword: String) {
        // the result of this comparison is not used
        keyword == "#demoapp#tordara"
        matchKeyWord(keyword)
        StatisticsUtil.INSTANCE.onEventWithLabel("tordara_search_key", keyword)
    }
}
