/*
 * Describes one payment option for display and writes it to a Parcel as integers. It also holds
 * three preset options, of which only WECHAT_PAY starts checked.
 */
package cn.dravotro.opti.android.ui.checkout.payment

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import cn.dravotro.opti.android.R

data class PaymentOptionViewData(
    @DrawableRes
    val icon: Int?,
    @StringRes
    val title: Int,
    val isChecked: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentOptionViewData> {
            override fun createFromParcel(source: Parcel): PaymentOptionViewData = PaymentOptionViewData(source)
            override fun newArray(size: Int): Array<out PaymentOptionViewData?> = arrayOfNulls(size)
        }
        val WECHAT_PAY =
            PaymentOptionViewData(R.drawable.ic_wechat_pay, R.string.payment_option_we_chat_pay, true)
        val ALI_PAY = PaymentOptionViewData(R.drawable.ic_alipay, R.string.payment_option_ali_pay, false)
        val OFFLINE = PaymentOptionViewData(R.drawable.ic_offline_payment, R.string.payment_option_offline, false)
    }

    // The icon is preceded by a flag telling whether it is present
    constructor(source: Parcel) : this(
        if (source.readInt() != 0) source.readInt() else null,
        source.readInt(), source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 0 for a null icon, or 1 followed by the icon, so a parcel holds three or four
        // ints; this order must match the Parcel constructor.
        icon?.also {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        dest.writeInt(title)
        // The boolean is written as 1 or 0 and read back as true when nonzero.
        dest.writeInt(if (isChecked) 1 else 0)
    }
}
