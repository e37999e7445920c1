/*
 * Parcelable list item pairing a key message and emptyVisibility integer with the selected
 * recommended lens. The write order id, emptyVisibility, keyMessage, then the lens fields must
 * match the secondary constructor exactly.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class LensesViewData (
    override val id: String,
    val emptyVisibility: Int,
    val keyMessage: String,
    val selectedLens: RecommendedLensViewData

) : Parcelable, BaseListItem {

    /**
     * Mirrors writeToParcel field by field. A null string for id or keyMessage fails the non-null
     * assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        RecommendedLensViewData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(emptyVisibility)
        parcel.writeString(keyMessage)
        // The lens is written inline without a marker, which is why the reader calls its CREATOR
        // directly.
        selectedLens.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LensesViewData> {
            override fun createFromParcel(parcel: Parcel) = LensesViewData(parcel)
            override fun newArray(size: Int): Array<LensesViewData?> = arrayOfNulls(size)
        }
    }
}
