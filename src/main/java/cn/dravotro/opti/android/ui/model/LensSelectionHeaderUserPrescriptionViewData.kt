/*
 * Wraps a single string id as a Parcelable list item. The parcel form holds only the id:
 * writeToParcel writes it, and CREATOR passes the parcel to the private constructor, which reads
 * it back.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class LensSelectionHeaderUserPrescriptionViewData(
    override val id: String = "LensSelectionHeaderUserPrescription",
) : BaseListItem, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LensSelectionHeaderUserPrescriptionViewData> = object : Parcelable.Creator<LensSelectionHeaderUserPrescriptionViewData> {
            override fun createFromParcel(parcel: Parcel): LensSelectionHeaderUserPrescriptionViewData {
                return LensSelectionHeaderUserPrescriptionViewData(parcel)
            }

            override fun newArray(size: Int): Array<LensSelectionHeaderUserPrescriptionViewData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads back the one string that writeToParcel wrote; a null read throws NullPointerException
     * from the !!, so no instance is built.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(id)
    }
}
