/*
 * Binds one coupon row of a list: it fills the title, name, product type, validity and
 * minimum-amount text from OrderCouponViewData, then styles the row and its use button from the
 * coupon's group and disable reason. The click listener is set once in init and reads the bound
 * item back from itemView.tag, so bind must store the item there before a click can be routed.
 * setCouponError and setButton are helpers that only bind calls. The color state lists are loaded
 * once per holder and reused on every bind.
 */
package cn.dravotro.opti.android.ui.orders.coupon

import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.domain.model.CouponDisableReason
import cn.dravotro.opti.android.domain.model.CouponGroup
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.model.OrderCouponViewData
import cn.dravotro.opti.android.util.LocaleUtil
import cn.dravotro.opti.android.util.SpannableBuilder

class OrderCouponViewHolder(
    itemView: View,
    val localeUtil: LocaleUtil,
    val spannableBuilder: SpannableBuilder,
    var onButtonClicked: (OrderCouponViewData) -> Unit
):
    BaseViewHolder<OrderCouponViewData>(itemView) {

    /**
     * Loaded without a theme and shared by the text color and the background tint of the
     * minimum-price label for VIP coupons.
     */
    private var colorYellow: ColorStateList? = ResourcesCompat.getColorStateList(
        itemView.resources, R.color.selector_color_yellow_enabled, null
    )
    private var colorGreen: ColorStateList? = ResourcesCompat.getColorStateList(
        itemView.resources, R.color.selector_color_green_enabled, null
    )
    /**
     * setButton uses this tint both for a selectable coupon and for a disabled button.
     */
    private var colorButtonGreen: ColorStateList? = ResourcesCompat.getColorStateList(
        itemView.resources, R.color.button_background_inactive, null
    )
    private var colorButtonRed: ColorStateList? = ResourcesCompat.getColorStateList(
        itemView.resources, R.color.button_background_red, null
    )

    init {
        itemView.findViewById<Button>(R.id.coupon_use_button).setOnClickListener {
            // The cast depends on bind having set the tag first, and the listener always sends
            // whatever item was bound last.
            onButtonClicked(itemView.tag as OrderCouponViewData)
        }
    }

    override fun bind(item: OrderCouponViewData) {
        super.bind(item)
        // Because holders are recycled, the tag is replaced on each bind so the single listener
        // reports the current row.
        itemView.tag = item

        // When both amount and percentage are set, the percentage block below runs second and
        // overwrites this title.
        item.discountAmount?.let { discountAmount ->
            itemView.findViewById<TextView>(R.id.coupon_title).apply {
                text = spannableBuilder.buildPrice(
                    price = localeUtil.localisePrice(discountAmount),
                    scale = 2.1f
                )
            }
        }
        item.discountPercentage?.let { discountPercentage ->
            val discountNumber = 100 - discountPercentage
            // For example, a discountPercentage of 20 gives 80, and 80 / 10.0 gives 8.0 for
            // formatting.
            val discountText = localeUtil.discountNumberFormat(discountNumber / 10.0)
            val text = itemView.resources.getString(R.string.coupon_cell_title_discount, discountText)
            itemView.findViewById<TextView>(R.id.coupon_title).apply {
                // Only the discountText part of the formatted string is scaled by 2.1.
                this.text = spannableBuilder.buildPartialScaledText(text, discountText, 2.1f)
            }
        }

        itemView.findViewById<TextView>(R.id.coupon_name).apply {
            text = item.name
        }
        itemView.findViewById<TextView>(R.id.coupon_product_type_text).apply {
            setText(item.productType.textRes)
        }
        itemView.findViewById<TextView>(R.id.coupon_valid_date).apply {
            text = item.validDate
        }

        // A null or blank text hides the label, and visibility is set in both branches so a
        // recycled row does not keep the previous state.
        if (item.minAmountText.isNullOrBlank()) {
            itemView.findViewById<TextView>(R.id.coupon_min_price).setItIsVisible(false)
        } else {
            itemView.findViewById<TextView>(R.id.coupon_min_price).apply {
                setItIsVisible(true)
                text = item.minAmountText
            }
        }

        // Error Code
        itemView.findViewById<TextView>(R.id.coupon_error).apply {
            // The error is hidden on every bind, and only setCouponError shows it again.
            setItIsVisible(false)
        }

        // Any group other than these two leaves the container and button as they were.
        when(item.status.toCouponGroup()) {
            CouponGroup.AVAILABLE -> {
                itemView.findViewById<ConstraintLayout>(R.id.coupon_container).apply {
                    isEnabled = true
                }

                // Styles
                if (item.isVip) {
                    itemView.findViewById<ConstraintLayout>(R.id.coupon_container).apply {
                        setBackgroundResource(R.drawable.ic_coupon_bg_yellow)
                    }

                    itemView.findViewById<TextView>(R.id.coupon_min_price).apply {
                        setTextColor(colorYellow)
                        backgroundTintList = colorYellow
                    }
                } else {
                    // Green
                    itemView.findViewById<ConstraintLayout>(R.id.coupon_container).apply {
                        setBackgroundResource(R.drawable.ic_coupon_bg_green)
                    }

                    itemView.findViewById<TextView>(R.id.coupon_min_price).apply {
                        setTextColor(colorGreen)
                        backgroundTintList = colorGreen
                    }
                }

                // Check for disable reason
                if (item.disabledReason != CouponDisableReason.UNKNOWN) {
                    setCouponError(item.disabledReason)
                    setButton(false, false)
                    itemView.findViewById<ConstraintLayout>(R.id.coupon_container).apply {
                        setBackgroundResource(R.drawable.ic_coupon_bg_grey)
                        isEnabled = false
                    }
                } else {
                    // When the button is enabled, appliedToOrder chooses between the selected text
                    // with the red tint and the selectable text.
                    setButton(item.appliedToOrder, true)
                }
            }
            CouponGroup.UNAVAILABLE -> {
                // This branch does not call setButton.
                itemView.findViewById<ConstraintLayout>(R.id.coupon_container).isEnabled = false

                if (item.disabledReason != CouponDisableReason.UNKNOWN) {
                    setCouponError(item.disabledReason)
                }
            }
            else -> Unit
        }
    }

    private fun setCouponError(disableReason: CouponDisableReason) {
        itemView.findViewById<TextView>(R.id.coupon_error).setItIsVisible(true)
        itemView.findViewById<TextView>(R.id.coupon_error).setText(disableReason.getTextRes())
    }

    /**
     * The if expression sets the text as a side effect and returns the tint. If enabled is false,
     * applied is ignored and the unselectable text with the green tint is used.
     */
    private fun setButton(applied: Boolean, enabled: Boolean) {
        itemView.findViewById<Button>(R.id.coupon_use_button).apply {
            isEnabled = enabled
            backgroundTintList = if (enabled) {
                if (applied) {
                    setText(R.string.coupon_cell_button_selected)
                    colorButtonRed
                } else {
                    setText(R.string.coupon_cell_button_selectable)
                    colorButtonGreen
                }
            } else {
                setText(R.string.coupon_cell_button_unselectable)
                colorButtonGreen
            }
        }
    }
}
