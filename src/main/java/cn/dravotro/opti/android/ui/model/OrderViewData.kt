/*
 * Bundles one order's items, main, price and address view data as a list item that can cross a
 * Parcel. writeToParcel writes the id, the item count and items, then the three nested objects;
 * createFromParcel reads in exactly that sequence, since a Parcel carries no field names and any
 * reordering misaligns every later read.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem
import cn.dravotro.opti.android.util.parcelableCreator

data class OrderViewData(
        override val id: String,
        val itemsViewData: List<OrderItemViewData>,
        val mainViewData: OrderMainViewData,
        val priceViewData: OrderPriceViewData,
        val addressViewData: OrderAddressViewData
) : Parcelable, BaseListItem {
    companion object {
        /**
         * Built from the nested DEFAULT values, giving an empty id and no items.
         */
        val DEFAULT: OrderViewData = OrderViewData(
                "",
                listOf(),
                OrderMainViewData.DEFAULT,
                OrderPriceViewData.DEFAULT,
                OrderAddressViewData.DEFAULT
                )

        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderViewData> {
            override fun createFromParcel(source: Parcel) = OrderViewData(
                    source.readString()!!,
                    MutableList(source.readInt()) { OrderItemViewData.CREATOR.createFromParcel(source) },
                    OrderMainViewData.CREATOR.createFromParcel(source),
                    OrderPriceViewData.CREATOR.createFromParcel(source),
                    parcelableCreator<OrderAddressViewData>().createFromParcel(source)
            )

            override fun newArray(size: Int) = arrayOfNulls<OrderViewData>(size)
        }

    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Writing the count first lets the reader size the MutableList before decoding each item.
        dest.writeInt(itemsViewData.size)
        itemsViewData.forEach { it.writeToParcel(dest, 0) }
        mainViewData.writeToParcel(dest, 0)
        priceViewData.writeToParcel(dest, 0)
        addressViewData.writeToParcel(dest, 0)
    }
}
