/*
 * Holds one recommended-lens row for a list and lets it travel through a Bundle or Intent as a
 * Parcelable. writeToParcel writes the fields in a fixed order, with each list as a count followed
 * by each element's own parcel form and the optional discount price as a presence flag.
 * createFromParcel reads them back in exactly that order, so adding, removing or moving a field
 * means changing both methods together.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable
import cn.dravotro.opti.android.domain.model.Price
import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

/**
 * As a data class, equals and hashCode include the mutable selected flag, so toggling it changes
 * both while the item sits in a list.
 */
data class RecommendedLensItemViewData(
    override val id: String,
    val brandImageUrl: String,
    val lensImageUrl: String,
    val lensSelectedImageUrl: String,
    val brandName: String,
    val coatingName: String,
    val refraction: String,
    val refractionUsage: String,
    val features: List<StringViewData>,
    val isRecommended: Boolean,
    val customized: Boolean,
    val recommendReasons: List<LensRecommendationReasonViewData>,
    val price: Price,
    val discountPrice: Price?,
    val isNoLens: Boolean,
    var selected: Boolean = false
) : BaseListItem, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(brandImageUrl)
            writeString(lensImageUrl)
            writeString(lensSelectedImageUrl)
            writeString(brandName)
            writeString(coatingName)
            writeString(refraction)
            writeString(refractionUsage)

            // The count comes first so the reader knows how many elements follow; two features
            // give the int 2, then two StringViewData records.
            writeInt(features.size)
            features.forEach { it.writeToParcel(parcel, 0) }

            writeInt(if (isRecommended) 1 else 0)
            writeInt(if (customized) 1 else 0)

            writeInt(recommendReasons.size)
            recommendReasons.forEach { it.writeToParcel(parcel, 0) }

            price.writeToParcel(parcel, 0)
            // A Price cannot be written as null, so 1 or 0 tells the reader whether a Price record
            // follows.
            if (discountPrice != null) {
                parcel.writeInt(1)
                discountPrice.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }

            writeInt(if (isNoLens) 1 else 0)
            // Selection is parcelled too, so a restored row keeps its checked state.
            writeInt(if (selected) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<cn.dravotro.opti.android.ui.model.RecommendedLensItemViewData> {

        override fun createFromParcel(parcel: Parcel): RecommendedLensItemViewData = with(parcel) {
            // The non-null assertion throws if a null string was read; writeToParcel only writes
            // non-null strings here.
            val id = readString()!!
            val brandImageUrl = readString()!!
            val lensImageUrl = readString()!!
            val lensSelectedImageUrl = readString()!!
            val brandName = readString()!!
            val coatingName = readString()!!
            val refraction = readString()!!
            val refractionUsage = readString()!!

            var size = readInt()
            val features = ArrayList<StringViewData>(size)
            // Counts down to zero, so a stored count of 0 leaves an empty list and reads no
            // element records.
            while (size != 0) {
                features.add(StringViewData.CREATOR.createFromParcel(this))
                size--
            }

            val isRecommended = readInt() != 0
            val customized = readInt() != 0

            size = readInt()
            val recommendReasons = ArrayList<LensRecommendationReasonViewData>(size)
            while (size != 0) {
                recommendReasons.add(LensRecommendationReasonViewData.CREATOR.createFromParcel(this))
                size--
            }

            // The full price is read before the discount flag, matching the write order; swapping
            // these would misread every later field.
            val price = Price.CREATOR.createFromParcel(parcel)

            val discountedPrice = if (parcel.readInt() != 0) {
                Price.CREATOR.createFromParcel(parcel)
            } else {
                null
            }

            val isNoLens = readInt() != 0
            val selected = readInt() != 0
            cn.dravotro.opti.android.ui.model.RecommendedLensItemViewData(
                id,
                brandImageUrl,
                lensImageUrl,
                lensSelectedImageUrl,
                brandName,
                coatingName,
                refraction,
                refractionUsage,
                features,
                isRecommended,
                customized,
                recommendReasons,
                price,
                discountedPrice,
                isNoLens,
                selected
            )
        }

        /**
         * Gives the platform an array of nulls of the requested size to fill with unparcelled
         * items.
         */
        override fun newArray(size: Int): Array<cn.dravotro.opti.android.ui.model.RecommendedLensItemViewData?> {
            return arrayOfNulls(size)
        }
    }
}
