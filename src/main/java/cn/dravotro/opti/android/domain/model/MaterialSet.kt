/*
 * Models a material set as an immutable data class that can be passed through Android Parcels.
 * writeToParcel flattens the fields in a fixed order, and the companion's CREATOR rebuilds an
 * instance by reading that same sequence back, so the two must change together. Nested Price,
 * DetailView, MaterialSetColor and Media values are handled by their own writeToParcel and
 * CREATOR. Nullable fields and lists are preceded by an extra int that is either a 0/1 presence
 * flag or an element count.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MaterialSet(
    val id: String,
    val key: String,
    val supplierSku: String,
    val price: Price,
    val discountedPrice: Price?,
    val iconUrl: String,
    val frontImageUrl: String,
    val presentingImageUrl: String,
    val qrCodeUrl: String,
    val sharingCardUrl: String,
    val favorite: Boolean,
    val detailViews: List<DetailView>,
    val materialSetColor: MaterialSetColor,
    val physicalImages: List<String>,
    val productCovers: List<Media>,
    val listThumbnails: List<Media>,
    val orderThumbnails: List<Media>,
    val stockQuantity: Int?
) : Parcelable {
    /**
     * The order of writes is the wire format, so adding, removing or reordering a write without
     * the same change in createFromParcel shifts every later read. Nested values always receive
     * flags of 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(key)
        parcel.writeString(supplierSku)
        price.writeToParcel(parcel, 0)
        // A presence marker comes before the optional price: 0 means null and nothing follows, and
        // 1 means a Price record follows.
        if (discountedPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            discountedPrice.writeToParcel(parcel, 0)
        }
        parcel.writeString(iconUrl)
        parcel.writeString(frontImageUrl)
        parcel.writeString(presentingImageUrl)
        parcel.writeString(qrCodeUrl)
        parcel.writeString(sharingCardUrl)
        // True is written as 1 and false as 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (favorite) 1 else 0)
        // Each list is written as a count followed by that many records. For example, two detail
        // views produce 2 and then two DetailView records, and an empty list writes only 0.
        parcel.writeInt(detailViews.size)
        detailViews.forEach { it.writeToParcel(parcel, 0) }
        materialSetColor.writeToParcel(parcel, 0)
        parcel.writeStringList(physicalImages)
        parcel.writeInt(productCovers.size)
        productCovers.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(listThumbnails.size)
        listThumbnails.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(orderThumbnails.size)
        orderThumbnails.forEach { it.writeToParcel(parcel, 0) }
        // This uses the same marker as discountedPrice, so a stock of 0 is written as 1 then 0,
        // which keeps it distinct from null, written as a single 0.
        if (stockQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stockQuantity)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        val DEFAULT = MaterialSet(
            id = "",
            key = "",
            supplierSku = "",
            price = Price.DEFAULT,
            discountedPrice = Price.DEFAULT,
            iconUrl = "",
            frontImageUrl = "",
            presentingImageUrl = "",
            qrCodeUrl = "",
            sharingCardUrl = "",
            favorite = false,
            detailViews = emptyList(),
            materialSetColor = MaterialSetColor.DEFAULT,
            physicalImages = emptyList(),
            productCovers = emptyList(),
            listThumbnails = emptyList(),
            orderThumbnails = emptyList(),
            stockQuantity = null
        )

        @JvmField
        val CREATOR: Parcelable.Creator<MaterialSet> =
            object : Parcelable.Creator<MaterialSet> {
                // Fields are read in exactly the order writeToParcel wrote them. The !! assertions
                // throw if a null appears where a non-null string or string list was expected.
                override fun createFromParcel(parcel: Parcel): MaterialSet =
                    MaterialSet(
                        id = parcel.readString()!!,
                        key = parcel.readString()!!,
                        supplierSku = parcel.readString()!!,
                        price = Price.CREATOR.createFromParcel(parcel),
                        discountedPrice = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
                        iconUrl = parcel.readString()!!,
                        frontImageUrl = parcel.readString()!!,
                        presentingImageUrl = parcel.readString()!!,
                        qrCodeUrl = parcel.readString()!!,
                        sharingCardUrl = parcel.readString()!!,
                        favorite = parcel.readInt() != 0,
                        detailViews = List(parcel.readInt()) {
                            // List(n) runs this builder n times in index order, so each call
                            // consumes one record from the parcel.
                            DetailView.CREATOR.createFromParcel(parcel)
                        },
                        materialSetColor = MaterialSetColor.CREATOR.createFromParcel(parcel),
                        physicalImages = parcel.createStringArrayList()!!,
                        productCovers = List(parcel.readInt()) {
                            Media.CREATOR.createFromParcel(parcel)
                        },
                        listThumbnails = List(parcel.readInt()) {
                            Media.CREATOR.createFromParcel(parcel)
                        },
                        orderThumbnails = List(parcel.readInt()) {
                            Media.CREATOR.createFromParcel(parcel)
                        },
                        stockQuantity = if (parcel.readInt() == 0) null else parcel.readInt()
                    )

                override fun newArray(size: Int): Array<MaterialSet?> = arrayOfNulls(size)
            }
    }
}
