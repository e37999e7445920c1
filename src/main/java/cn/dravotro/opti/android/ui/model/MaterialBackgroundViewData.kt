/*
 * Flattens a background's frame image URL, name and two colour ints into a Parcel and rebuilds
 * them; writeToParcel and createFromParcel must keep the same order: string, string, int, int.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

data class MaterialBackgroundViewData(
    val frameImageUrl: String,
    val name: String,
    val colorStart: Int,
    val colorEnd: Int,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The label is needed because inside with(dest) the receiver is the Parcel, not this
            // data class.
            writeString(this@MaterialBackgroundViewData.frameImageUrl)
            writeString(this@MaterialBackgroundViewData.name)
            writeInt(colorStart)
            writeInt(colorEnd)
        }
    }

    companion object CREATOR : Parcelable.Creator<MaterialBackgroundViewData> {
        override fun createFromParcel(parcel: Parcel): MaterialBackgroundViewData {
            return with(parcel) {
                // Reads fields in write order; the !! throws if either string comes back null.
                MaterialBackgroundViewData(
                    readString()!!,
                    readString()!!,
                    readInt(),
                    readInt(),
                )
            }
        }

        override fun newArray(size: Int): Array<MaterialBackgroundViewData?> {
            return arrayOfNulls(size)
        }
    }

}
