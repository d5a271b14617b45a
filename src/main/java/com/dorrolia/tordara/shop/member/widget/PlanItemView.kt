/*
 * Displays one subscription plan as a card with period, current price, an optional struck-through
 * original price and a discount badge, plus a background and text colors that mark selection.
 * Callers use only bind. It chooses between the plan's preformatted strings and the text of its
 * skuDetails, then applies the selection look. Each branch sets the visibility of the
 * original-price and discount views itself, so a reused view does not keep what an earlier bind
 * showed.
 */
package com.dorrolia.tordara.shop.member.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.product.model.SubscriptionPlan
import app.view.ViewUtils
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.tordara.lite.R
import com.dorrolia.tordara.shop.databinding.LayoutShopSubscribePlanItemBinding

class PlanItemView : ConstraintLayout {

    companion object {
        private const val LOG_TAG = "PlanItemView"
    }

    /**
     * Inflated with this view as parent, so the layout's children become children of this card.
     */
    private val bindingLazy =
        lazy { LayoutShopSubscribePlanItemBinding.inflate(LayoutInflater.from(context), this) }
    private val vb: LayoutShopSubscribePlanItemBinding
        get() = bindingLazy.value

    constructor(context: Context) : super(context) {
        // Reading the binding here inflates the layout during construction. Assigning flags
        // replaces the paint's existing flags with strike-through plus anti-aliasing rather than
        // adding to them; the other constructors do the same.
        vb.originalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        vb.originalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
        defStyleAttr) {
        vb.originalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }

    private fun setFormattedDiscountPercent(formattedDiscountPercent: String) {
        // An empty string hides the badge and any other text shows it, so visibility always
        // follows the latest value.
        ViewUtils.setVisible(vb.discountPercent, formattedDiscountPercent.isNotEmpty())
        vb.discountPercent.text = formattedDiscountPercent
    }

    private fun setFormattedOriginalPrice(originalPrice: String) {
        val format = resources.getString(R.string.gp_consumer_subs_subscription_price)
        // Shown explicitly because the skuDetails branch of bind hides this view.
        ViewUtils.show(vb.originalPrice)
        vb.originalPrice.text = String.format(format, originalPrice)
    }

    private fun setFormattedPrice(formattedPrice: String) {
        val format = resources.getString(R.string.gp_consumer_subs_subscription_price)
        vb.currPrice.text = String.format(format, formattedPrice)
    }

    /**
     * Both branches set the background and both text colors, so changing the selection fully
     * replaces the previous look.
     */
    private fun setItemSelected(selected: Boolean) {
        if (selected) {
            setBackgroundResource(R.drawable.shape_member_subscribe_plan_c)
            vb.originalPrice.setTextColor(Color.parseColor("#66987C18"))
            vb.discountPercent.setTextColor(Color.parseColor("#FFF5D2"))
        } else {
            setBackgroundResource(R.drawable.shape_member_subscribe_plan_uc)
            vb.originalPrice.setTextColor(Color.parseColor("#66717171"))
            vb.discountPercent.setTextColor(Color.parseColor("#FFCE1E"))
        }
    }

    private fun setSubscriptionPeriod(subscriptionPeriod: Int) {
        val format = resources.getString(R.string.gp_consumer_subs_subscription_period)
        // The integer period goes through the period format resource, for example
        // String.format(format, 3) for a plan with period 3.
        vb.subscriptionPeriod.text = String.format(format, subscriptionPeriod)
    }

    @SuppressLint("SetTextI18n")
    fun bind(item: SubscriptionPlan, selected: Boolean) {
        setSubscriptionPeriod(item.subscriptionPeriod)
        // Without skuDetails the card uses the plan's preformatted strings. With skuDetails it
        // shows the sku's price and period text as given and hides the original price and
        // discount.
        if (item.skuDetails == null) {
            setFormattedOriginalPrice(item.formattedOriginalPrice)
            setFormattedPrice(item.formattedPrice)
            setFormattedDiscountPercent(item.formattedDiscountPercent)
        } else {
            FMLog.infoWithTag(LOG_TAG, "setSubscriptionPlan sku details not null")
            ViewUtils.hide(vb.originalPrice)
            ViewUtils.hide(vb.discountPercent)
            item.skuDetails?.run {
                vb.currPrice.text = price
                // Overwrites the text that setSubscriptionPeriod set from the plan's integer
                // period.
                vb.subscriptionPeriod.text = subscriptionPeriod
            }
        }
        setItemSelected(selected)
    }
}
