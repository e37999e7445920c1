/*
 * Holds display fields for one ordered lens and lets them cross Android Parcel boundaries.
 * writeToParcel writes the fields in a fixed order, and CREATOR reads them back in that same
 * order, so the two must always change together. Nested media and highlight items are delegated to
 * their own writeToParcel and CREATOR.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

data class OrderLensViewData(
    val imageUrl: String,
    val brand: String,
    val brandLogoMedia: MediaViewData,
    val series: String,
    val refraction: String,
    val coating: String,
    val price: String,
    val isNoLens: Boolean = false,
    val highlights: List<StringViewData> = emptyList()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderLensViewData> =
            object : Parcelable.Creator<OrderLensViewData> {
                override fun createFromParcel(parcel: Parcel): OrderLensViewData {
                    return parcel.run {
                        // Each read must mirror writeToParcel's order; readString()!! throws if a
                        // null was written, which these non-null String fields never produce.
                        OrderLensViewData(
                            readString()!!,
                            readString()!!,
                            MediaViewData.CREATOR.createFromParcel(parcel),
                            readString()!!,
                            readString()!!,
                            readString()!!,
                            readString()!!,
                            (parcel.readInt() != 0),
                            ArrayList<StringViewData>().also { list ->
                                for (i in 0 until readInt()) {
                                    // The until bound calls readInt() once, before the loop, to
                                    // get the count written ahead of the items; a count of 2 reads
                                    // two StringViewData in sequence.
                                    list.add(StringViewData.CREATOR.createFromParcel(parcel))
                                }
                            }
                        )
                    }
                }

                override fun newArray(size: Int): Array<OrderLensViewData?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Shared instance with empty strings, empty media, isNoLens false and no highlights.
         */
        val DEFAULT: OrderLensViewData = OrderLensViewData(
            "",
            "",
            MediaViewData.EMPTY, "", "",
            "", "", false, emptyList()
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(imageUrl)
            writeString(brand)
            // Media is written inline at this position, so the reader must call
            // MediaViewData.CREATOR at the matching slot.
            brandLogoMedia.writeToParcel(this, 0)
            writeString(series)
            writeString(refraction)
            writeString(coating)
            writeString(price)
            // The boolean is stored as 1 or 0 and read back as readInt() != 0.
            writeInt(if (isNoLens) 1 else 0)
            // The size comes first so the reader knows how many highlight items follow.
            writeInt(highlights.size)
            highlights.forEach { item -> item.writeToParcel(this, 0) }
        }
    }
}
