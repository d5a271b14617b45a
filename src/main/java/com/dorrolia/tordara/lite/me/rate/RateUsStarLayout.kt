/*
 * Builds a row of five equally wide RateUsStarView children and keeps the rating in
 * checkedPosition. Every tap goes through its setter, which repaints all stars and then tells the
 * listener.
 */
package com.dorrolia.tordara.lite.me.rate

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dorrolia.tordara.lite.me.R

/**
 * Five stars in a row. Tapping star n checks stars 1 to n; setting [checkedPosition] (0 to 5)
 * redraws the stars and tells the listener.
 */
class RateUsStarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnPositionChangeListener {
        fun onPositionChanged(position: Int)
    }

    @JvmField
    var onPositionChangeListener: OnPositionChangeListener? = null

    var checkedPosition = 0
        set(value) {
            field = value
            // The child at index i is checked when i < value, so a value of 3 checks indices 0 to
            // 2 and 0 clears every star.
            for (i in 0 until childCount) {
                (getChildAt(i) as RateUsStarView).setChecked(i < value)
            }
            onPositionChangeListener?.onPositionChanged(value)
        }

    init {
        for (p in 1..5) {
            val star = RateUsStarView(context)
            star.setPosition(p)
            star.setCheckedRes(R.drawable.me_rate_star_checked)
            star.setUncheckedRes(R.drawable.me_rate_star_unchecked)
            star.setOnClickListener { checkedPosition = p }
            addView(star, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        // Runs the setter once so that every star is painted unchecked; no listener has been set
        // yet at this point.
        checkedPosition = 0
    }
}
