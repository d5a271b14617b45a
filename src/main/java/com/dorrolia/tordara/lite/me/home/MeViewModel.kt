/*
 * Builds the Me screen's menu. Each MeItemEntity pairs an icon and a title with a click action
 * that captures the given activity, logs a statistics event and opens a destination. The list
 * keeps a fixed order: help, settings, shop, and the dev entry appended last when allowed.
 */
package com.dorrolia.tordara.lite.me.home

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import app.device.ResourceUtil
import app.home.me.MeItemEntity
import app.statistics.StatisticsUtil
import com.dorrolia.core.axis.Axis
import com.dorrolia.tordara.lite.me.R
import com.dorrolia.tordara.lite.me.dev.DevActivity
import com.dorrolia.tordara.lite.me.setting.SettingActivity
import com.dorrolia.shop.api.IShopServiceApi
import d.f.d.app.AppState

class MeViewModel(application: Application) : AndroidViewModel(application) {

    fun getMenuItems(activity: Activity, isDev: Boolean = false): List<MeItemEntity> {
        val list = mutableListOf(
            MeItemEntity(R.drawable.me_home_menu_icon_problem, R.string.me_menu_problem_title) {
                StatisticsUtil.INSTANCE.onEvent("me_qna_click")
                // FLAG_ACTIVITY_NEW_TASK starts the viewer for the help URL in its own task,
                // rather than on this activity's stack.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ResourceUtil.getString(R.string.tordara_youtube_home_url)))
                    .apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
            },
            // 设置
            MeItemEntity(R.drawable.me_home_menu_icon_setting, R.string.me_menu_setting) {
                StatisticsUtil.INSTANCE.onEvent("me_setting_click")
                SettingActivity.start(activity)
            },
            // 商店
            MeItemEntity(R.drawable.me_home_menu_icon_shop, R.string.me_menu_shop) {
                val shopServiceApi = Axis.getService(IShopServiceApi::class.java)
                // When no IShopServiceApi is registered the call is skipped, but the event below
                // is still logged.
                shopServiceApi?.toShop(activity, "me", null, 0)
                StatisticsUtil.INSTANCE.onEvent("me_setting_click")
            })
        // The dev entry appears when AppState.instance.isInForeground is true or isDev is passed;
        // isDev defaults to false.
        if (AppState.instance.isInForeground || isDev) {
            list += MeItemEntity(R.drawable.me_home_menu_icon_privacy, R.string.me_menu_dev) {
                DevActivity.Companion().start(activity)
            }
        }
        return list
    }

}
