/*
 * Renders one coupon row in a list and sends its two button taps back to whoever set the
 * callbacks. The constructor loads two color lists and attaches click listeners once. Each later
 * bind stores the shown item in the row view's tag, and the listeners read that tag, so a row must
 * be bound before its taps can deliver a coupon. bind first hides every optional view and greys
 * the card, then picks a look from the coupon's group: a colored, usable card, an error line, a
 * paid stamp, or a plain disabled card. setCouponError fills the shared error label for the two
 * groups that can show one.
 */
package cn.dravotro.opti.android.ui.coupon

import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.domain.model.CouponDisableReason
import cn.dravotro.opti.android.domain.model.CouponGroup
import cn.dravotro.opti.android.domain.model.CouponStatus
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.model.CouponViewData
import cn.dravotro.opti.android.util.LocaleUtil
import cn.dravotro.opti.android.util.SpannableBuilder

internal class CouponViewHolder(
    itemView: View,
    val localeUtil: LocaleUtil,
    val spannableBuilder: SpannableBuilder,
    var onUseButtonClicked: ((CouponViewData) -> Unit)?,
    var onTransferButtonClicked: ((CouponViewData) -> Unit)?
) : BaseViewHolder<CouponViewData>(itemView) {

    /**
     * Loaded once in init and reused on every bind to tint the minimum-price label of usable
     * cards, yellow for VIP and green otherwise.
     */
    private var colorYellow: ColorStateList? = null
    private var colorGreen: ColorStateList? = null

    init {
        colorYellow = ResourcesCompat.getColorStateList(
            itemView.resources,
            R.color.selector_color_yellow_enabled,
            null
        )

        colorGreen = ResourcesCompat.getColorStateList(
            itemView.resources,
            R.color.selector_color_green_enabled,
            null
        )

        // Read the current callbacks on each click so later reassignment takes effect
        itemView.findViewById<Button>(R.id.coupon_use_button).setOnClickListener {
            // The tag is written by bind, so this cast depends on bind having run for this row
            // before the tap.
            this.onUseButtonClicked?.invoke(itemView.tag as CouponViewData)
        }
        itemView.findViewById<TextView>(R.id.coupon_transfer).setOnClickListener {
            this.onTransferButtonClicked?.invoke(itemView.tag as CouponViewData)
        }
    }

    override fun bind(item: CouponViewData) {
        super.bind(item)
        // The holder is reused for different rows, so the tag must be replaced here; otherwise a
        // tap would report the coupon that was shown earlier.
        itemView.tag = item

        with(itemView) {
            // If both a fixed amount and a percentage are present, the percentage block below runs
            // second, so its title wins.
            item.discountAmount?.let {
                findViewById<TextView>(R.id.coupon_title).text =
                    spannableBuilder.buildPrice(localeUtil.localisePrice(it), scale = 2.1f)
            }

            item.discountPercentage?.let {
                // The code subtracts the percentage from 100 and divides by 10, so 80 gives (100 -
                // 80) / 10.0 = 2.0 and 85 gives 1.5; toInt drops any fraction before the
                // subtraction.
                val pct = (100 - it.toInt()) / 10.0
                val discount = localeUtil.discountNumberFormat(pct)
                // Only the formatted discount number inside the localized title is enlarged 2.1
                // times; the rest of the sentence keeps its normal size.
                findViewById<TextView>(R.id.coupon_title).text =
                    spannableBuilder.buildPartialScaledText(
                        resources.getString(R.string.coupon_cell_title_discount, discount), discount,
                        proportion = 2.1f
                    )
            }

            findViewById<TextView>(R.id.coupon_name).text = item.name
            findViewById<TextView>(R.id.coupon_product_type_text).setText(item.productType.textRes)
            findViewById<TextView>(R.id.coupon_valid_date).text = item.validDate
            // A null, empty or whitespace-only text hides the label instead of showing a blank
            // badge.
            if (item.minAmountText.isNullOrBlank()) {
                findViewById<TextView>(R.id.coupon_min_price).setItIsVisible(false)
            } else {
                findViewById<TextView>(R.id.coupon_min_price).setItIsVisible(true)
                findViewById<TextView>(R.id.coupon_min_price).text = item.minAmountText
            }
            // These resets are needed because each branch below only turns views on; without them,
            // a reused row would keep a previous coupon's button, error, transfer link or stamp.
            findViewById<TextView>(R.id.coupon_error).setItIsVisible(false)
            findViewById<TextView>(R.id.coupon_transfer).setItIsVisible(false)
            findViewById<ImageView>(R.id.coupon_paid_image).setItIsVisible(false)
            findViewById<Button>(R.id.coupon_use_button).setItIsVisible(false)
            findViewById<ConstraintLayout>(R.id.coupon_container).setBackgroundResource(R.drawable.ic_coupon_bg_grey)

            when (item.status.toCouponGroup()) {
                CouponGroup.AVAILABLE -> {
                    // The card is usable only when no known disable reason is set; any other
                    // reason takes the error path instead.
                    findViewById<ConstraintLayout>(R.id.coupon_container).isEnabled = item.disabledReason == CouponDisableReason.UNKNOWN
                    if (findViewById<ConstraintLayout>(R.id.coupon_container).isEnabled) {
                        if (item.isVip) {
                            findViewById<ConstraintLayout>(R.id.coupon_container).setBackgroundResource(R.drawable.ic_coupon_bg_yellow)
                            findViewById<TextView>(R.id.coupon_min_price).setTextColor(colorYellow)
                            findViewById<TextView>(R.id.coupon_min_price).backgroundTintList = colorYellow
                        } else {
                            findViewById<ConstraintLayout>(R.id.coupon_container).setBackgroundResource(R.drawable.ic_coupon_bg_green)
                            findViewById<TextView>(R.id.coupon_min_price).setTextColor(colorGreen)
                            findViewById<TextView>(R.id.coupon_min_price).backgroundTintList = colorGreen
                        }
                        findViewById<Button>(R.id.coupon_use_button).setItIsVisible(true)
                        // The transfer link appears only on usable cards and only when the coupon
                        // allows transfer.
                        findViewById<TextView>(R.id.coupon_transfer).setItIsVisible(item.transferable)
                    } else {
                        // The card keeps the grey background set above and shows the reason with
                        // an info icon.
                        setCouponError(item.disabledReason, CouponGroup.AVAILABLE)
                    }
                }
                CouponGroup.UNAVAILABLE -> {
                    findViewById<ConstraintLayout>(R.id.coupon_container).isEnabled = false
                    // A paid coupon shows the stamp and no error. An unavailable coupon with an
                    // UNKNOWN reason shows neither.
                    if (item.status == CouponStatus.PAID) {
                        findViewById<ImageView>(R.id.coupon_paid_image).setItIsVisible(true)
                    } else if (item.disabledReason != CouponDisableReason.UNKNOWN) {
                        setCouponError(item.disabledReason, CouponGroup.UNAVAILABLE)
                    }
                }
                // These groups get only the grey, disabled card with every optional view left
                // hidden.
                CouponGroup.UNKNOWN, CouponGroup.TRANSFERRED -> {
                    findViewById<ConstraintLayout>(R.id.coupon_container).isEnabled = false
                }
            }
        }
    }

    /**
     * Shows the reason's text in the shared error label and styles it by group. Other groups leave
     * the icon and color unchanged.
     */
    private fun setCouponError(disableReason: CouponDisableReason, couponGroup: CouponGroup) {
        with(itemView) {
            findViewById<TextView>(R.id.coupon_error).setItIsVisible(true)
            findViewById<TextView>(R.id.coupon_error).setText(disableReason.getTextRes())
            when (couponGroup) {
                CouponGroup.AVAILABLE -> {
                    findViewById<TextView>(R.id.coupon_error).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_info_small, 0, 0, 0)
                    findViewById<TextView>(R.id.coupon_error).setTextColor(ResourcesCompat.getColor(resources,
                        R.color.colorError_1, null))
                }
                CouponGroup.UNAVAILABLE -> {
                    // The icon is cleared explicitly because the label may still carry the info
                    // icon from an earlier AVAILABLE bind of this reused row.
                    findViewById<TextView>(R.id.coupon_error).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    findViewById<TextView>(R.id.coupon_error).setTextColor(ResourcesCompat.getColor(resources,
                        R.color.greyText, null))
                }
                else -> {
                }
            }
        }
    }
}
