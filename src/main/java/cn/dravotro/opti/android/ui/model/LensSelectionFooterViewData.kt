/*
 * Marks the footer of the lens selection list. Its only field is an id that defaults to a fixed
 * string, so instances made with the default are equal. That id alone is written to and read from
 * the Parcel.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable
import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class LensSelectionFooterViewData(
    override val id: String = "LensSelectionFooter",
) : BaseListItem, Parcelable {


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LensSelectionFooterViewData> {
        override fun createFromParcel(parcel: Parcel): LensSelectionFooterViewData {
            // The id read back replaces the default, so a custom id survives the round trip.
            return LensSelectionFooterViewData(
                id = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<LensSelectionFooterViewData?> {
            return arrayOfNulls(size)
        }
    }
}
