/*
 * Carries one material's display data as a list item and turns it into an Android Parcel so it can
 * be passed between components, then rebuilds it from that Parcel. writeToParcel writes each field
 * in constructor order. Nested Price, product detail, background and media objects write
 * themselves into the same parcel. createFromParcel must read the fields in exactly that order, or
 * every later field reads the wrong values.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

import cn.dravotro.opti.android.domain.model.Price
import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

import java.util.ArrayList

data class MaterialViewData(
    override val id: String,
    val key: String,
    val frameImageUrl: String,
    val colorImageUrl: String,
    val supplierSku: String,
    val price: Price,
    val discountedPrice: Price?,
    val enabled: Boolean,
    val favorite: Boolean,
    val productDetails: List<ProductDetailViewData>,
    val background: MaterialBackgroundViewData,
    val physicalImages: List<String>,
    val listImageUrl: String?,
    val orderImageUrl: String?,
    val productCovers: List<MediaViewData>,
    val qrCodeUrl: String,
    val sharingCardUrl: String,
    val hasStock: Boolean
) : Parcelable, BaseListItem {
    companion object CREATOR : Parcelable.Creator<MaterialViewData> {
        override fun createFromParcel(parcel: Parcel): MaterialViewData {
            // Reads fields in write order. A 1/0 int flag comes before discountedPrice, booleans
            // are stored as ints, and each object list is a count followed by that many items.
            return MaterialViewData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                Price.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) Price.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.let { parcel1 ->
                    var size = parcel1.readInt()
                    val items: MutableList<ProductDetailViewData> = ArrayList(size)
                    // Counts down from the stored size. For example, a size of 2 reads two details
                    // and stops at 0, and a size of 0 gives an empty list.
                    while (size != 0) {
                        items.add(ProductDetailViewData.CREATOR.createFromParcel(parcel1))
                        size--
                    }
                    items
                },
                MaterialBackgroundViewData.CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.let { parcel1 ->
                    var size = parcel1.readInt()
                    val items: MutableList<MediaViewData> = ArrayList(size)
                    while (size != 0) {
                        items.add(MediaViewData.CREATOR.createFromParcel(parcel1))
                        size--
                    }
                    items
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls of the requested length, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<MaterialViewData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 declares that the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(key)
        dest.writeString(frameImageUrl)
        dest.writeString(colorImageUrl)
        dest.writeString(supplierSku)
        price.writeToParcel(dest, 0)
        // Writes 1 and then the price when a discount exists, otherwise just 0. The reader checks
        // this flag before calling Price.CREATOR.
        discountedPrice?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeInt(if (favorite) 1 else 0)
        val productDetails = productDetails
        // The count goes first so createFromParcel knows how many ProductDetailViewData entries to
        // read.
        dest.writeInt(productDetails.size)
        for (item in productDetails) {
            item.writeToParcel(dest, 0)
        }
        background.writeToParcel(dest, 0)
        // createStringArrayList on the read side restores this list. listImageUrl and
        // orderImageUrl are read without !! and so may be null.
        dest.writeStringList(physicalImages)
        dest.writeString(listImageUrl)
        dest.writeString(orderImageUrl)
        // Same count-then-items layout as productDetails, read back through MediaViewData.CREATOR.
        dest.writeInt(productCovers.size)
        productCovers.forEach { media ->
            media.writeToParcel(dest, 0)
        }

        // These last three fields must stay last to match the constructor order used when reading.
        dest.writeString(qrCodeUrl)
        dest.writeString(sharingCardUrl)
        dest.writeInt(if (hasStock) 1 else 0)
    }
}
