/*
 * Bundles a frame id, a material id, the frame price and the recommended lenses into one
 * Parcelable value. writeToParcel writes the two strings first, then lets each nested object write
 * its own fields; the private constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

import cn.dravotro.opti.android.domain.model.Price

data class LensSelectionViewData(
    val frameId: String,
    val materialId: String,
    val framePrice: Price,
    val lenses: RecommendedLensesViewData,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LensSelectionViewData> = object : Parcelable.Creator<LensSelectionViewData> {
            override fun createFromParcel(parcel: Parcel): LensSelectionViewData {
                return LensSelectionViewData(parcel)
            }

            override fun newArray(size: Int): Array<LensSelectionViewData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The reads must follow writeToParcel's order exactly, because Parcel values carry no field
     * names and a swapped step would misread every later value.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        Price.CREATOR.createFromParcel(parcel),
        RecommendedLensesViewData.CREATOR.createFromParcel(parcel),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(frameId)
        dest.writeString(materialId)
        framePrice.writeToParcel(dest, 0)
        lenses.writeToParcel(dest, 0)
    }
}
