/*
 * Bundles left and right eye data, plus a tip and a corrected tip for each eye, as one Parcelable.
 * It writes both eyes and then four strings, and reads them back in that same order.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

data class UserEyeInfoViewData(
    val left: EyeInfoViewData,
    val right: EyeInfoViewData,
    val leftTip: String,
    val rightTip: String,
    val leftTipCorrected: String,
    val rightTipCorrected: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing inline stores no class name, so createFromParcel must call
        // EyeInfoViewData.CREATOR itself, left before right.
        left.writeToParcel(parcel, 0)
        right.writeToParcel(parcel, 0)
        // The tips follow both eye blocks, and reading them any earlier would misalign every later
        // field.
        parcel.writeString(leftTip)
        parcel.writeString(rightTip)
        parcel.writeString(leftTipCorrected)
        parcel.writeString(rightTipCorrected)
    }

    companion object CREATOR : Parcelable.Creator<UserEyeInfoViewData> {
        override fun createFromParcel(parcel: Parcel): UserEyeInfoViewData {
            return UserEyeInfoViewData(
                EyeInfoViewData.CREATOR.createFromParcel(parcel),
                EyeInfoViewData.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserEyeInfoViewData?> {
            return arrayOfNulls(size)
        }
    }
}
