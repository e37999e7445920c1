/*
 * Holds one correction reading as four strings and an int image. It writes these five fields to a
 * Parcel in a fixed order that createFromParcel reads back.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

data class CorrectionViewData(
    val title: String,
    val value: String,
    val image: Int,
    val waveFront: String,
    val analysisAperture: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CorrectionViewData> {
        override fun createFromParcel(source: Parcel): CorrectionViewData {
            return CorrectionViewData(
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<CorrectionViewData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(value)
        // image is the only int and is written third, between strings. Reading it out of place
        // would shift every later field.
        dest.writeInt(image)
        dest.writeString(waveFront)
        dest.writeString(analysisAperture)
    }
}
