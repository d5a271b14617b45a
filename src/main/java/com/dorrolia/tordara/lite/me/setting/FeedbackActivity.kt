/*
 * Shows a feedback form with a text box and, when asked, a star rating, then sends the entry
 * through FeedbackViewModel and closes. start packs the options into Intent extras. initData reads
 * them to choose between showing the rating row and app icon, or turning the title into a back
 * link. initViews wires the post button, which checks text, then rating, then network, shows a
 * toast, sends the feedback, logs an event and finishes. The post handler relies on showStar and
 * source as initData set them.
 */
package com.dorrolia.tordara.lite.me.setting

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.configure.AFConfigure
import common.app.device.KeyboardUtils
import d.f.d.toast.ToastUtils
import app.view.ViewUtils
import com.common.base.network.NetworkUtil
import app.feedback.FeedbackViewModel
import app.statistics.StatisticsUtil
import app.viewutil.ViewClickUtil
import com.dorrolia.framework.core.activity.BaseActivity
import com.dorrolia.tordara.lite.me.R
import com.dorrolia.tordara.lite.me.databinding.ActivityFeedbackBinding

class FeedbackActivity : BaseActivity() {

    companion object {
        /**
         * from has no default and comes after defaulted parameters, so callers pass it by name, as
         * in start(this, from = "setting").
         */
        fun start(
            context: Context,
            showStar: Boolean = false,
            star: Int = 1,
            inputHint: String? = null,
            exitTips: String? = null,
            from: String,
        ) {
            val intent = Intent(context, FeedbackActivity::class.java)
            intent.putExtra("star", star)
            intent.putExtra("show_star", showStar)
            intent.putExtra("input_hint", inputHint)
            intent.putExtra("exit_tips", exitTips)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }

    private val mViewModel by lazy { ViewModelProvider(this)[FeedbackViewModel::class.java] }

    /**
     * Inflated with no parent; createConfig hands its root to AFConfigure, which is usually the
     * first access.
     */
    private val vb by lazy { ActivityFeedbackBinding.inflate(LayoutInflater.from(this), null, false) }
    private var showStar: Boolean = false
    /**
     * The initial "rate" is replaced in initData, and a missing "from" extra gives "" rather than
     * "rate".
     */
    private var source: String = "rate"

    override fun createConfig(): AFConfigure {
        return AFConfigure(0, vb.root)
    }

    override fun initData() {
        source = intent.getStringExtra("from") ?: ""
        StatisticsUtil.INSTANCE.onEventWithLabel("feedback_show", source)
        showStar = intent.getBooleanExtra("show_star", false)
        if (showStar) {
            ViewUtils.visible(vb.rateMe)
            // Preselects the passed star count, or 1 when the extra is absent.
            val star = intent.getIntExtra("star", 1)
            vb.rateMe.checkedPosition = star
            ViewUtils.visible(vb.appIcon)
        } else {
            // Without a rating row the title turns into a back control with smaller text.
            vb.title.setText(R.string.common_back)
            vb.title.textSize = 16F
            vb.title.setOnClickListener {
                finish()
            }
        }
        intent.getStringExtra("input_hint")?.let {
            vb.editText.setHint(it)
        }
    }

    override fun initViews() {
        ViewClickUtil.setOnClickListenerWithEvent(vb.btnBack, {
            finish()
        }, "feedback_close_btn_click")

        vb.btnPost.setOnClickListener {
            // Trimming rejects input made only of spaces.
            if (vb.editText.text?.trim().isNullOrEmpty()) {
                ToastUtils.showResourceInfo(R.string.profile_input_can_not_be_empty)
                return@setOnClickListener
            }
            // Position 0 counts as no rating chosen, so with stars shown the user must pick one.
            if (showStar && vb.rateMe.checkedPosition == 0) {
                ToastUtils.showResourceInfo(R.string.feedback_select_a_rating)
                return@setOnClickListener
            }
            if (!NetworkUtil.isConnected(this)) {
                ToastUtils.showResource(R.string.common_check_your_network)
                return@setOnClickListener
            }
            // The success message is shown before sendFeedback is called; a non-blank exit tip
            // replaces the default text.
            val tips = intent.getStringExtra("exit_tips")
            if (tips.isNullOrBlank()) {
                ToastUtils.showResourceInfo(R.string.feedback_submit_success)
            } else {
                ToastUtils.showTextAlt(tips)
            }
            vb.editText.text?.toString()?.let {
                mViewModel.sendFeedback(
                    it,
                    if (showStar) vb.rateMe.checkedPosition else null,
                    source
                )
            }
            // The label is the chosen star position, or "-1" when no rating row was shown, e.g.
            // three stars gives "3".
            StatisticsUtil.INSTANCE.onEventWithLabel(
                "feedback_post_btn_click",
                (if (showStar) vb.rateMe.checkedPosition else -1).toString()
            )
            // Hides the keyboard before the screen closes.
            KeyboardUtils.hideSoftInput(this, vb.editText)
            finish()
        }
    }
}
