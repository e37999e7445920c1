/*
 * Pairs two correction readings for one eye and parcels them by calling CorrectionViewData for
 * each, with no data of its own written.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

data class AutoRefractionEyeViewData(
    val noCorrection: CorrectionViewData,
    val bestCorrection: CorrectionViewData
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AutoRefractionEyeViewData> {
        override fun createFromParcel(source: Parcel): AutoRefractionEyeViewData {
            // The first nested record read becomes noCorrection and the second becomes
            // bestCorrection, matching the write order below, so both sides must change together.
            return AutoRefractionEyeViewData(
                CorrectionViewData.CREATOR.createFromParcel(source),
                CorrectionViewData.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<AutoRefractionEyeViewData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        noCorrection.writeToParcel(dest, 0)
        bestCorrection.writeToParcel(dest, 0)
    }
}
