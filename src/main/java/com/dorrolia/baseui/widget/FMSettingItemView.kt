/*
 * Builds a horizontal settings row from an inflated layout that holds an icon, a label, a value
 * text and a trailing arrow. Construction runs init, which inflates the children into this
 * LinearLayout and binds them to the lateinit fields. It then reads the FMSettingItemView styled
 * attributes with their defaults, recycles the array and pushes each value through the public
 * setters. Code can call those same setters later. The image setters treat 0 as a request to hide
 * the image, and the text setters hide their view when given null or empty text.
 */
package com.dorrolia.baseui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import app.display.DensityUtil
import com.dorrolia.tordara.lite.R
import app.view.ViewUtils

// app:fmsiv_icon_src="@drawable/mine_setting_item_icon_privacy"
// app:fmsiv_icon_label_margin="8dp"
// app:fmsiv_label_text="隐私设置"
// app:fmsiv_value_text="登录自动免密"
// app:fmsiv_arrow_src="@drawable/mine_setting_item_icon_arrow"
class FMSettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Bound once in init from the inflated layout. Every setter dereferences them, so init must
     * run first, which the init block guarantees during construction.
     */
    private lateinit var mIvIcon : FMImageView
    private lateinit var mTvLabel : FMTextView
    private lateinit var mTvValue : FMTextView
    private lateinit var mIvArrow: FMImageView

    init {
        init(context, attrs, defStyleAttr)
    }

    /**
     * Private, so boldness comes only from the fmsiv_label_bold attribute. It replaces the whole
     * typeface with the default family in the chosen style rather than deriving it from the
     * current typeface.
     */
    private fun setLabelBold(bold: Boolean) {
        if (bold) {
            mTvLabel.typeface = Typeface.defaultFromStyle(Typeface.BOLD);
        } else {
            mTvLabel.typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        }
    }

    private fun setValueMaxWidth(maxWidth: Int) {
        mTvValue.setMaxWidth(maxWidth);
    }

    /**
     * Order matters: inflate attaches the children to this row before findViewById can find them.
     * The non-null assertions throw if the layout lacks any of the four ids.
     */
    fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        inflate(context, R.layout.fm_setting_item_view, this);
        orientation = HORIZONTAL;
        gravity = Gravity.CENTER_VERTICAL;

        mIvIcon = findViewById(R.id.iv_icon)!!;
        mTvLabel = findViewById(R.id.tv_label)!!;
        mTvValue = findViewById(R.id.tv_value)!!;

        mIvArrow = findViewById(R.id.iv_arrow)!!;

        // defStyleRes is 0, so values come from the XML attrs or the theme style named by
        // defStyleAttr, and otherwise from the defaults passed below.
        var typedArray = context.obtainStyledAttributes(attrs, R.styleable.FMSettingItemView, defStyleAttr,0)
        // getLayoutDimension accepts either a dimension or the match_parent/wrap_content keywords
        // as their negative constants, so the size attributes can carry those keywords. Padding
        // defaults to dp2px(10f).
        val paddingStartEnd = typedArray.getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_padding_start_end,
            DensityUtil.dp2px(10f))

        val iconW = typedArray.getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_icon_width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val iconH = typedArray.getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_icon_height, ViewGroup.LayoutParams.WRAP_CONTENT)
        val iconLabelMargin = typedArray.getDimensionPixelSize(R.styleable.FMSettingItemView_fmsiv_icon_label_margin,
            DensityUtil.dp2px(10f))
        // A missing icon yields 0, which setIconSrc treats as hide. A missing arrow falls back to
        // the bundled arrow drawable, so the arrow is hidden only when the attribute resolves to
        // 0.
        val iconSrc = typedArray.getResourceId(R.styleable.FMSettingItemView_fmsiv_icon_src, 0)
        val arrowSrc = typedArray.getResourceId(R.styleable.FMSettingItemView_fmsiv_arrow_src,
            R.drawable.fm_setting_item_icon_arrow)


        val labelTextColor = typedArray.getColor(R.styleable.FMSettingItemView_fmsiv_label_textColor, -15066598)
        // getDimension returns raw pixels as a float, which is why setLabelTextSize applies it
        // with COMPLEX_UNIT_PX. The default is 14sp converted to pixels by DensityUtil.
        val labelTextSize = typedArray.getDimension(R.styleable.FMSettingItemView_fmsiv_label_textSize, DensityUtil.sp2px(14f))
        val labelText = typedArray.getString(R.styleable.FMSettingItemView_fmsiv_label_text)
        val labelW = typedArray.getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_label_width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val labelH = typedArray.getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_label_height, ViewGroup.LayoutParams.WRAP_CONTENT)
        val labelBold = typedArray.getBoolean(R.styleable.FMSettingItemView_fmsiv_label_bold, false)

        val valueTextColor = typedArray.getColor(R.styleable.FMSettingItemView_fmsiv_value_textColor, -5066062)
        val valueTextSize = typedArray.getDimension(R.styleable.FMSettingItemView_fmsiv_value_textSize, DensityUtil.sp2px(12f))
        val valueText = typedArray.getString(R.styleable.FMSettingItemView_fmsiv_value_text)
        val valueW = typedArray.getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_value_width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val valueH = typedArray.getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_value_height, ViewGroup.LayoutParams.WRAP_CONTENT)
        val valueMaxWidth = typedArray.getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_value_maxWidth, DensityUtil.dp2px(120f))

        // Recycled only after every value has been read, since the array must not be read after
        // recycle.
        typedArray.recycle();

        // Only horizontal padding comes from the attribute; top and bottom are forced to 0,
        // overriding any vertical padding set in XML.
        setPadding(paddingStartEnd, 0, paddingStartEnd, 0)

        setArrowSrc(arrowSrc);

        setIconSrc(iconSrc);
        setIconSize(iconW, iconH);
        setIconLabelMargin(iconLabelMargin);

        setLabelSize(labelW, labelH);
        setLabelTextColor(labelTextColor);
        setLabelTextSize(labelTextSize);
        setLabelText(labelText);
        setLabelBold(labelBold);

        setValueSize(valueW, valueH);
        setValueTextColor(valueTextColor);
        setValueTextSize(valueTextSize);
        setValueText(valueText);
        setValueMaxWidth(valueMaxWidth);

    }



    fun setIconSize(width: Int, height: Int) {
        // Mutates the icon's existing LayoutParams in place. The cast assumes the child sits
        // directly in this LinearLayout. A width or height of -2 means wrap_content and -1 means
        // match_parent.
        var layoutParams = mIvIcon.layoutParams as LayoutParams
        layoutParams.width = width;
        layoutParams.height = height;
    }
    fun setLabelSize(width: Int, height: Int) {
        var layoutParams = mTvLabel.layoutParams as LayoutParams
        layoutParams.width = width;
        layoutParams.height = height;
    }
    fun setValueSize(width: Int, height: Int) {
        var layoutParams = mTvValue.layoutParams as LayoutParams
        layoutParams.width = width;
        layoutParams.height = height;
    }

    /**
     * Zero means no arrow, and the view goes through ViewUtils.hide. Any other id goes through
     * ViewUtils.show and is then loaded with setImageResource.
     */
    fun setArrowSrc(resId: Int) {
        if (resId == 0) {
            ViewUtils.hide(mIvArrow)
        } else {
            ViewUtils.show(mIvArrow)
            mIvArrow.setImageResource(resId);
        }
    }

    /**
     * The gap between icon and label is stored as the icon's end margin, so it follows layout
     * direction: on the right in LTR and on the left in RTL.
     */
    fun setIconLabelMargin(margin: Int) {
        (mIvIcon.layoutParams as LayoutParams).marginEnd = margin;

    }
    fun setIconSrc(resId: Int) {
        if (resId == 0) {
            ViewUtils.hide(mIvIcon);
        } else {
            ViewUtils.show(mIvIcon);
            mIvIcon.setImageResource(resId);
        }
    }
    /**
     * Text is set before visibility is decided, so passing null or "" both blanks and hides the
     * label.
     */
    fun setLabelText(text: String?) {
        mTvLabel.setText(text);

        if (text.isNullOrEmpty()) {
            ViewUtils.hide(mTvLabel);
        } else {
            ViewUtils.show(mTvLabel);
        }
    }

    fun setLabelTextColor(color: Int) {
        mTvLabel.setTextColor(color);
    }

    fun setLabelTextSize(size: Float) {
        // Size is taken as pixels, so passing 14f gives 14px rather than 14sp.
        mTvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);


    }

    /**
     * Resolves the string resource and delegates to the String overload, so an unknown id throws
     * Resources.NotFoundException from getString.
     */
    fun setValueText(text: Int) {
        setValueText(resources.getString(text));
    }

    fun setValueTextColor(color: Int) {
        mTvValue.setTextColor(color);
    }

    fun setValueTextSize(size: Float) {
        mTvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
    /**
     * Mirrors setLabelText: null or empty text hides the value view, and anything else shows it.
     */
    fun setValueText(text: String?) {
        mTvValue.setText(text);
        if (text.isNullOrEmpty()) {
            ViewUtils.hide(mTvValue);
        } else {
            ViewUtils.show(mTvValue);
        }
    }



}
