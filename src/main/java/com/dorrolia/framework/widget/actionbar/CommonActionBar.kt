/*
 * Provides an action bar view with a back icon, a title and an optional text button at the end.
 * Each of the three constructors inflates the layout into this view and sets the back click to
 * call mBtnBackClickListener. setTitleData applies a TitleData's colours, title style, back icon
 * and underline, then calls bindEndText to add or rebuild the end button.
 */
package com.dorrolia.framework.widget.actionbar

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.configure.TitleData
import app.view.hide
import app.view.removeSelf
import app.view.show
import com.dorrolia.baseui.widget.FMTextView
import com.dorrolia.framework.ui.databinding.LayoutCommonActionBarBinding

class CommonActionBar : ConstraintLayout {
    /**
     * Read when the click happens, so it may be set after construction; null makes the back click
     * do nothing.
     */
    var mBtnBackClickListener: (() -> Unit)? = null
    private val binding: LayoutCommonActionBarBinding
    /**
     * Created by the first TitleData with non-blank endText and reused after that.
     */
    var mEndTextButton: FMTextView? = null

    constructor(context: Context) : super(context) {
        binding = LayoutCommonActionBarBinding.inflate(LayoutInflater.from(context), this)
        binding.ivBack.setOnClickListener {
            mBtnBackClickListener?.invoke()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = LayoutCommonActionBarBinding.inflate(LayoutInflater.from(context), this)
        binding.ivBack.setOnClickListener {
            mBtnBackClickListener?.invoke()
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = LayoutCommonActionBarBinding.inflate(LayoutInflater.from(context), this)
        binding.ivBack.setOnClickListener {
            mBtnBackClickListener?.invoke()
        }
    }

    private fun bindEndText(data: TitleData) {
        val text = data.endText
        // Null or blank text returns early, so a button made by an earlier call stays as it was.
        if (text.isNullOrBlank()) return
        if (mEndTextButton == null) {
            mEndTextButton = FMTextView(context)
        } else {
            // A reused button goes through removeSelf before the addView below, because addView
            // rejects a child that already has a parent.
            mEndTextButton?.removeSelf()
        }
        mEndTextButton?.text = data.endText
        mEndTextButton?.textSize = data.endTextSize
        mEndTextButton?.setTextColor(data.endTextColor)
        mEndTextButton?.gravity = Gravity.CENTER
        // The end margin is applied as end padding inside the button, not as a layout margin.
        mEndTextButton?.setPadding(0, 0, data.endTextMarginEnd, 0)
        mEndTextButton?.setOnClickListener(data.endTextClickListener)
        addView(mEndTextButton)
        // Added without params, so the parent supplied ConstraintLayout params; only the end and
        // height are set here.
        val params = mEndTextButton?.layoutParams as ConstraintLayout.LayoutParams
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Takes a View visibility constant; it does nothing until bindEndText has created the button.
     */
    fun setEndTextButtonVisible(visible: Int) {
        mEndTextButton?.visibility = visible
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setTitleData(data: TitleData) {
        setBackgroundColor(data.backgroundColor)
        binding.tvTitle.text = data.title
        binding.tvTitle.setTextColor(data.titleColor)
        binding.tvTitle.textSize = data.titleSize
        // Only sets bold; a false value does not reset a typeface that an earlier call made bold.
        if (data.isTitleBold) {
            binding.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        binding.ivBack.setImageResource(data.backIconRes)
        if (data.isShowUnderLine) {
            binding.vUnderLine.setBackgroundColor(data.underLineColor)
            binding.vUnderLine.show()
        } else {
            binding.vUnderLine.hide()
        }
        bindEndText(data)
    }
}
