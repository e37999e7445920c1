/*
 * Carries a frame id and a material id from a QR code result as a Parcelable, writing and reading
 * the two strings in the same order. The companion also holds two marker values, INVALID and
 * DUPLICATE, which differ only by frameId and both have an empty materialId.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

data class QrCodeResultFrame(
    val frameId: String,
    val materialId: String
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<QrCodeResultFrame> =
            object : Parcelable.Creator<QrCodeResultFrame> {

                override fun createFromParcel(
                    parcel: Parcel
                ): QrCodeResultFrame {
                    // Reads must follow writeToParcel's order, frameId then materialId. A null
                    // string in the parcel makes the !! throw.
                    return QrCodeResultFrame(
                        frameId = parcel.readString()!!,
                        materialId = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<QrCodeResultFrame?> {
                    return arrayOfNulls(size)
                }
            }

        val INVALID = QrCodeResultFrame(
            frameId = "empty",
            materialId = ""
        )

        val DUPLICATE = QrCodeResultFrame(
            frameId = "duplicate",
            materialId = ""
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(frameId)
        parcel.writeString(materialId)
    }
}
