/*
 * Shows a see-through preview screen for one tordara beside the ones already on the desktop, and
 * lets the user put it on the desktop or remove it. start() packs the ids into intent extras.
 * initData reads them, builds the preview list and asks the view model for details, which come
 * back through detailLiveData. Open waits for a permission, a valid detail and a downloaded
 * resource. When it has to wait, it stores pendingTordaraId, and resourceLiveData finishes the
 * open later. EventBus events reach the two widgets between onCreate and onDestroy.
 */
package com.dorrolia.tordara.lite.tordara.preview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.dorrolia.baseutil.db.CommonDBCache
import com.dorrolia.baseutil.thread.FMTaskExecutor
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import com.dorrolia.tordara.lite.me.api.IMeServiceApi
import com.dorrolia.tordara.lite.tordara.R
import com.dorrolia.tordara.lite.tordara.api.pojo.AnimTordaraAttr
import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraData
import com.dorrolia.tordara.lite.tordara.databinding.ActivityTordaraPreviewDialogBinding
import com.dorrolia.tordara.lite.tordara.preview.widget.TordaraPreviewBottomButton
import com.dorrolia.tordara.lite.tordara.preview.widget.TordaraPreviewLayout
import com.dorrolia.tordara.lite.tordara.service.TordaraManager
import app.configure.AFConfigure
import app.statistics.StatisticsUtil
import pet.download.TordaraResourceManager
import app.prilatia.PrilaTia
import app.base.tordara.lite.pet.model.event.TordaraEvent
import tordara.placeholder.EmptyTordaraHolder
import app.home.widget.HomeTordaraCache
import app.tordara.detail.TordaraDetailViewModel
import app.device.permission.PermissionHelper
import d.f.d.app.AppState
import d.f.d.toast.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TordaraPreviewDialog : BaseActivity() {

    /**
     * Inflated with no parent on first access. createConfig passes its root as the content, so
     * every later access reuses the same views.
     */
    private val vb: ActivityTordaraPreviewDialogBinding by lazy {
        ActivityTordaraPreviewDialogBinding.inflate(LayoutInflater.from(this), null, false)
    }
    /**
     * Scoped to this activity through ViewModelProvider(this), so a configuration change gets back
     * the same instance and its live data.
     */
    private val mViewModel: TordaraDetailViewModel by lazy {
        ViewModelProvider(this).get(TordaraDetailViewModel::class.java)
    }

    /**
     * Both ids are assigned only after initData has checked the extras, and both change when the
     * user selects another tordara. Reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mTordaraGroupId: String
    private lateinit var mTordaraId: String
    /**
     * The tordara from the intent is shown but not stored here. Only a selection in the preview
     * layout or a detail response fills this field, and onOpen reads only this field.
     */
    private var tordaraData: TordaraData? = null

    private var fromFloat: Boolean = false

    companion object {

        /**
         * The extra keys here must match the keys read in initData and initViews. tordaraData is
         * put as a Serializable, so that is how it is read back.
         */
        fun start(
            context: Context,
            tordaraGroupId: String,
            tordaraId: String,
            tordaraData: TordaraData? = null,
            fromFloat: Boolean = false
        ) {
            val intent = Intent(context, TordaraPreviewDialog::class.java)
                .putExtra("group_id", tordaraGroupId)
                .putExtra("id", tordaraId)
                .putExtra("tordara", tordaraData)
                .putExtra("from_float", fromFloat)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            // Called right after startActivity so that opening uses the same fade as finish().
            if (context is Activity) {
                context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
        }
    }

    /**
     * The transparent background and the non-immersive setting let the calling screen show through
     * around the preview.
     */
    override fun createConfig(): AFConfigure =
        AFConfigure(0, vb.root).apply {
            setBackgroundColor(android.R.color.transparent)
            setImmersive(false)
        }

    override fun initData() {
        val groupId = intent?.getStringExtra("group_id")
        val id = intent?.getStringExtra("id")
        val tordara = intent?.getSerializableExtra("tordara") as? TordaraData
        // With no ids the lateinit fields are never assigned, so the screen closes before anything
        // can read them.
        if (groupId == null || id == null) {
            ToastUtils.showResource(R.string.common_param_error)
            finish()
            return
        }
        updateTordaraList(id, groupId, tordara)
        StatisticsUtil.INSTANCE.onEvent("tordara_preview_show")
        mTordaraGroupId = groupId
        mTordaraId = id
        vb.layoutTordaraBottomButton.setTordaraId(id)
        // An intent tordara is drawn at once, while the detail request below is still running.
        tordara?.let { showTordaraDetail(tordara) }
        // The answer comes back asynchronously through detailLiveData, which is observed in
        // initViews.
        mViewModel.requestPetDetail(mTordaraGroupId, false)
    }

    private fun updateTordaraList(id: String, groupId: String, tordara: TordaraData?) {
        val tordaraList: ArrayList<TordaraData> =
            ArrayList(TordaraManager.getDesktopShimejisCopy().map { it.tordara })
        // If the tordara is already on the desktop, the list is just the desktop shimejis.
        // Otherwise the previewed one goes first: desktop [A, B] and preview C gives [C, A, B].
        val resultList: ArrayList<TordaraData> = if (TordaraManager.containsTordara(id)) {
            tordaraList
        } else {
            val firstList = if (tordara == null) {
                // With no data passed in, a placeholder holding only the id and group id stands in
                // for the previewed tordara.
                arrayListOf(TordaraData(id, groupId))
            } else {
                arrayListOf(tordara)
            }

            if (tordaraList.isNotEmpty()) firstList.addAll(tordaraList)
            firstList
        }
        vb.layoutTordaraPreview.setTordaraList(resultList)
    }

    /**
     * Called for the intent data and again for each detail response, so a download can be started
     * twice. Completion is reported through resourceLiveData.
     */
    private fun showTordaraDetail(tordara: TordaraData) {
        vb.tvNickname.setText(tordara.name)
        vb.layoutTordaraPreview.setData(tordara)

        mViewModel.downloadResource(tordara.groupId, tordara.id, tordara.resourcesUrl)
    }

    override fun initViews() {
        // initViews runs before initData, so the flag is read here, before its first use.
        fromFloat = intent?.getBooleanExtra("from_float", false) ?: false
        vb.layoutTordaraPreview.setMFromFloatButton(fromFloat)
        vb.layoutTordaraPreview.setMTordaraPreviewListener(object : TordaraPreviewLayout.PreviewListener {
            override fun onTordaraSelected(tordara: TordaraData) {
                // After a selection, Open, Close and the statistics labels act on the selected
                // tordara instead of the one that started the screen.
                mTordaraId = tordara.id
                mTordaraGroupId = tordara.groupId
                tordaraData = tordara
                vb.layoutTordaraBottomButton.setTordaraId(tordara.id)
                vb.tvNickname.setText(tordara.name)
            }

            override fun onLastTordaraRemoved() {
                finish()
            }
        })

        // A tap on the root background closes the preview.
        vb.root.setOnClickListener { finish() }
        vb.layoutTordaraBottomButton.setMPreviewButtonListener(object : TordaraPreviewBottomButton.PreviewButtonListener {
            override fun onClose(tordaraId: String) {
                StatisticsUtil.INSTANCE.onEventWithLabel("tordara_preview_close_btn_click", mTordaraId)
                TordaraManager.removeTordara(tordaraId)
            }

            // Opening passes three gates in order: permission, a valid detail, and a downloaded
            // resource. Each failed gate logs its own status label.
            override fun onOpen(tordaraId: String) {
                if (!checkPermission()) {
                    StatisticsUtil.INSTANCE.onEventWithLabel("tordara_preview_open_status", "no permission")
                    return
                }
                // A null tordaraData also fails this check, because null != true.
                if (tordaraData?.isActionValid != true) {
                    pendingTordaraId = tordaraId
                    showContent()
                    // The chain that follows: detail response, then showTordaraDetail, then
                    // downloadResource, then resourceLiveData, which sees the matching
                    // pendingTordaraId and opens the tordara.
                    mViewModel.requestPetDetail(mTordaraGroupId, false)
                    StatisticsUtil.INSTANCE.onEventWithLabel("tordara_preview_open_status", "no detail info")
                    return
                }

                StatisticsUtil.INSTANCE.onEventWithLabel("tordara_preview_open_btn_click", mTordaraId)
                tordaraData?.let { tordara ->
                    if (TordaraResourceManager.instance.isResourceExist(
                            tordara.groupId,
                            tordara.id,
                            tordara.resourcesUrl!!
                        )
                    ) {
                        // 打开桌宠
                        openTordara(tordara)
                    } else {
                        // 没下载资源的话，下载资源
                        pendingTordaraId = tordaraId
                        // The open is not lost. pendingTordaraId makes the resource observer
                        // finish it once the download reports.
                        StatisticsUtil.INSTANCE.onEventWithLabel("tordara_preview_open_status", "no resource")
                        showContent()
                        mViewModel.downloadResource(tordara.groupId, tordara.id, tordara.resourcesUrl)
                    }
                }
            }
        })

        // A null detail means the request failed. Only the first tordara in the returned list is
        // used.
        mViewModel.detailLiveData.observe(this) { detail ->
            if (detail == null) {
                // The loading state is cleared on failure as well, so the user can tap Open again.
                hideLoading()
                ToastUtils.showResource(R.string.common_failed_to_load_data)
            } else {
                // An empty list leaves the current tordaraData and its display unchanged.
                detail.tordaraList.firstOrNull()?.let { tordara ->
                    tordaraData = tordara
                    showTordaraDetail(tordara)
                }
            }
        }

        // Each emission clears the loading state, whatever its value. It opens a tordara only when
        // the pending id matches the current tordaraData. Example: pending C with current C clears
        // the pending id and opens C. Pending C after the user has selected D does nothing and
        // keeps C pending.
        mViewModel.resourceLiveData.observe(this) {
            hideLoading()
            tordaraData?.let { tordara ->
                if (pendingTordaraId == tordara.id) {
                    // Cleared before the resource check, so one download report triggers at most
                    // one open attempt.
                    pendingTordaraId = null
                    if (TordaraResourceManager.instance.isResourceExist(
                            mTordaraGroupId,
                            mTordaraId,
                            tordara.resourcesUrl ?: ""
                        )
                    ) {
                        openTordara(tordara)
                    }
                }
            }
        }
    }

    /**
     * Set after super.finish so that every way of closing, including openTordara, uses the fade
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * EventBus delivers this on the main thread, which is where it touches the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnimTordaraEvent(event: TordaraEvent) {
        vb.layoutTordaraBottomButton.onTordaraEvent(event)
        // The preview layout only follows tordara events when opened from the float. The bottom
        // button always follows them.
        if (fromFloat) {
            vb.layoutTordaraPreview.onAnimTordaraEvent(event)
        }
    }

    /**
     * Set when an open has to wait for a detail or a resource. Cleared by the resource observer or
     * in onDestroy.
     */
    private var pendingTordaraId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is balanced by the unregister in onDestroy. EventBus refuses to
        // register the same subscriber twice.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        pendingTordaraId = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * The result comes through a callback. A failure only shows a toast, posted through
     * FMTaskExecutor instead of being shown inside the callback.
     */
    private fun openTordara(tordaraData: TordaraData) {
        val attr = AnimTordaraAttr(tordaraData, 0, 0, 0f, null, false, 62, null)
        TordaraManager.addTordaraLimited(attr) { success ->
            if (!success) {
                FMTaskExecutor
                    .getInstance()
                    .post {
                        ToastUtils.showResource(R.string.tordara_open_tordara_failed)
                    }
                return@addTordaraLimited
            } else {
                // Counted only after a successful add, so a rejected add does not raise the open
                // count.
                PrilaTia.instance.incrementTordaraOpenCount()

                // The preview closes if the floating button guide has not been shown yet. If it
                // has, the home tutorial branch runs below.
                if (!CommonDBCache.getBoolean(R.string.db_had_show_floating_button_guide, false)) {
                    finish()
                } else {
                    if (!HomeTordaraCache.INSTANCE.isTutorialShown()) {
                        finish()
                        // The event is posted and the flag is set together, so this branch runs
                        // for the first successful open only. Later opens fall through to the rate
                        // check.
                        EventBus.getDefault().post(EmptyTordaraHolder())
                        HomeTordaraCache.INSTANCE.setTutorialShown(true)
                    } else {
                        if (PrilaTia.instance.shouldShowRateMe()) {
                            // show rateme ui over the preview, which stays open under it
                            Axis.getService(IMeServiceApi::class.java)?.showRateMeDialog(this, null, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * The value is captured before the request. Even if the user grants the permission now, this
     * returns false, so Open must be tapped again.
     */
    private fun checkPermission(): Boolean {
        val hasCanvasPermission = PermissionHelper.hasPermission(AppState.instance.context)
        if (!hasCanvasPermission) {
            PermissionHelper.requestPermission(this)
        }
        return hasCanvasPermission
    }
}
