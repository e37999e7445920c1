/*
 * Holds one lens recommendation reason as a list item and passes it through a Parcel. It writes
 * the four strings in a fixed order, and CREATOR reads them back in that same order. Reordering
 * either side would put values into the wrong fields.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable
import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class LensRecommendationReasonViewData(
    override val id: String,
    val imageUrl: String,
    val name: String,
    val description: String
) : Parcelable, BaseListItem {


    /**
     * Every field is a non-null String, so no presence flags are needed.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(imageUrl)
        dest.writeString(name)
        dest.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LensRecommendationReasonViewData> {
        override fun createFromParcel(parcel: Parcel): LensRecommendationReasonViewData {
            // Each !! matches a non-null write; a null here means the parcel is misaligned.
            return LensRecommendationReasonViewData(
                id = parcel.readString()!!,
                imageUrl = parcel.readString()!!,
                name = parcel.readString()!!,
                description = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<LensRecommendationReasonViewData?> {
            return arrayOfNulls(size)
        }
    }
}
