/*
 * Groups the left and right eye readings. Parceling goes down through AutoRefractionEyeViewData to
 * CorrectionViewData, so one instance writes four correction records in turn.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

data class AutoRefractionViewData(
    val left: AutoRefractionEyeViewData,
    val right: AutoRefractionEyeViewData
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AutoRefractionViewData> {
        override fun createFromParcel(source: Parcel): AutoRefractionViewData {
            return AutoRefractionViewData(
                AutoRefractionEyeViewData.CREATOR.createFromParcel(source),
                AutoRefractionEyeViewData.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<AutoRefractionViewData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Left is written before right, and createFromParcel gives the first record it reads to
        // left, so this order sets which eye is which.
        left.writeToParcel(dest, 0)
        right.writeToParcel(dest, 0)
    }
}
