/*
 * Home-screen widget provider that redraws every placed instance of itself and handles custom
 * broadcast actions. onReceive branches on the intent action. Enable, update and refresh actions
 * rebuild the views. The switch action moves tordaras between desktop and home, and
 * HomeTordaraCache records whether they are currently at home. The open action launches the main
 * activity, delete or disable sends everything back to the desktop, and the skin action redraws.
 * The custom action strings are built from the app package name in the companion object.
 */
package com.dorrolia.tordara.lite.tordara.housewidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.dorrolia.tordara.appbase.service.IMainServiceApi
import com.dorrolia.tordara.lite.tordara.service.TordaraManager

import d.f.d.app.AppState
import app.device.permission.PermissionHelper
import app.statistics.StatisticsUtil
import app.home.widget.HomeTordaraCache
import app.home.widget.HouseWidgetViews

class TordaraHouseWidget : AppWidgetProvider() {
    fun launchMainActivity(context: Context) {
        Axis.getService(IMainServiceApi::class.java)?.startMainActivity(context)
    }

    /**
     * Pushes one RemoteViews to all widget ids registered for this provider, so every placed
     * instance shows the same content.
     */
    fun updateWidget(context: Context) {
        val manager = AppWidgetManager.getInstance(context)
        val name = ComponentName(context, TordaraHouseWidget::class.java)
        val remoteViews = buildRemoteViews(context)
        manager.updateAppWidget(manager.getAppWidgetIds(name), remoteViews)
    }

    fun buildRemoteViews(context: Context): RemoteViews =
        HouseWidgetViews.INSTANCE.buildWidgetViews(context)

    override fun onReceive(context: Context?, intent: Intent?) {
        FMLog.debugWithTag("PetHouseWidget", intent?.action)
        if (context != null) {
            val action = intent?.action
            // All three actions redraw the widget, but only the enable action also records a
            // statistics event.
            if (action == AppWidgetManager.ACTION_APPWIDGET_ENABLED
                || (action == AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                || (action == updateTordaraAction)
            ) {
                updateWidget(context)
                if (intent?.action == AppWidgetManager.ACTION_APPWIDGET_ENABLED) {
                    StatisticsUtil.INSTANCE.onEvent("house_widget_enable")
                }
            } else if (action == switchTordaraAction) {
                val manager = TordaraManager
                // With no tordara on the desktop, the main activity is opened, and the switch
                // logic below still runs afterwards.
                if(manager.desktopTordaraCount == 0) {
                    launchMainActivity(context)
                }
                // A non-empty cache means the tordaras are at home, so they return to the desktop,
                // which needs the permission, and the cache is cleared. Otherwise the current list
                // is saved through runWhenLoaded and all tordaras are sent home.
                if (HomeTordaraCache.INSTANCE.hasCachedShimejis()) {
                    if (!PermissionHelper.hasPermission(context)) {
                        // 需要去授权
                        PermissionHelper.requestPermission(context)
                        // Returning here skips the click event and the widget redraw, so the user
                        // has to tap again after granting the permission.
                        return
                    }
                    manager.moveAllToDesktop()
                    HomeTordaraCache.INSTANCE.clearCache()
                } else {
                    manager.runWhenLoaded {
                        HomeTordaraCache.INSTANCE.saveTordaraList(it)
                    }
                    manager.moveAllToHome()
                }
                StatisticsUtil.INSTANCE.onEvent("house_widget_go_home_click")
                // Redraws so the widget reflects where the tordaras now are.
                updateWidget(context)
            } else if (action == openAppAction) {
                launchMainActivity(context)
                StatisticsUtil.INSTANCE.onEvent("house_widget_click")
            } else if (action == AppWidgetManager.ACTION_APPWIDGET_DELETED ||
                (action == AppWidgetManager.ACTION_APPWIDGET_DISABLED)
            ) {
                // Removing the widget sends every tordara back to the desktop so none stay hidden
                // at home.
                TordaraManager.moveAllToDesktop()
            } else if (action == updateSkinAction) {
                FMLog.debugWithTag("PetHouseWidget", "HOUSE_UPDATE_SKIN_ACTION")
                updateWidget(context)
            }
        }
    }

    /**
     * Each id gets its own freshly built RemoteViews. A null id array or a null manager leaves the
     * widgets untouched.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        if (appWidgetIds != null) {
            for (i in appWidgetIds) {
                // 创建需要显示的内容: 获取自定义Widget的布局文件视图
                val remoteViews = buildRemoteViews(context)
                // 桌面小组件进行更新
                appWidgetManager?.updateAppWidget(i, remoteViews)
            }
        }
    }

    companion object {
        val switchTordaraAction = AppState.instance.packageName + ".action_switch_tordara"
        val openAppAction = AppState.instance.packageName + ".action_open_app"
        val updateTordaraAction = AppState.instance.packageName + ".action_update_tordara"
        /**
         * Private, unlike the other actions, so it is only matched inside onReceive.
         */
        private val updateSkinAction = AppState.instance.packageName + ".action_update_skin"
    }
}
