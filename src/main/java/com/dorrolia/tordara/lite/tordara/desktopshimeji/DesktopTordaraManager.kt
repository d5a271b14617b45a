/*
 * Keeps one TordaraController per tordara id, and all of them share a single
 * DelegatingWindowListener and one active-area Rect. addTordara either creates and starts a
 * controller for a new id or reapplies attributes to the existing one. removeTordara destroys and
 * drops every controller whose id matches.
 */
package com.dorrolia.tordara.lite.tordara.desktopshimeji

import android.graphics.Rect
import com.dorrolia.baseutil.db.CommonDBCache
import com.dorrolia.tordara.lite.tordara.R
import com.dorrolia.tordara.lite.tordara.api.pojo.AnimTordaraAttr
import app.floating.window.DelegatingWindowListener
import app.tordara.render.TordaraController
import app.display.ScreenUtil
import d.f.d.app.AppState

class DesktopTordaraManager {
    private val floatWindowManager: DelegatingWindowListener = DelegatingWindowListener(AppState.instance.context)
    private val tordaraList = ArrayList<TordaraController>()
    /**
     * Read once from CommonDBCache when the manager is built, defaulting to false. Later writes to
     * the cache do not change it.
     */
    var showInLandscape: Boolean =
        CommonDBCache.getBoolean(R.string.db_show_shimejis_in_landscape, false)
    /**
     * Computed on first use as the full display width by the screen height minus the status bar
     * height. Every controller then receives this same Rect instance.
     */
    private val mActiveRect: Rect by lazy {
        Rect(
            /* left= */ 0,
            /* top= */ 0,
            /* right= */ ScreenUtil.getDisplayWidth(),
            /* bottom= */ ScreenUtil.getScreenHeight() - ScreenUtil.getStatusBarHeight(AppState.instance.context)
        )
    }

    fun getActiveRect(): Rect {
        return mActiveRect
    }

    /**
     * Tordara ids are unique in the list. A known id only updates the existing controller's
     * attributes instead of adding a second window.
     */
    fun addTordara(tordaraAttr: AnimTordaraAttr) {
        for (animTordara in tordaraList) {
            if (tordaraAttr.tordaraId == animTordara.getTordaraId()) {
                animTordara.setAttr(tordaraAttr)
                return
            }
        }
        val animTordara = TordaraController(
            tordaraAttr,
            floatWindowManager,
            getActiveRect()
        )
        tordaraList.add(animTordara)
        // Only new controllers get update here; an existing one just gets setAttr.
        animTordara.update()
    }

    fun removeTordara(petId: String) {
        tordaraList.removeAll { animTordara ->
            val matches = animTordara.getTordaraId() == petId
            if (matches) {
                animTordara.destroy()
            }
            matches
        }
    }
}
