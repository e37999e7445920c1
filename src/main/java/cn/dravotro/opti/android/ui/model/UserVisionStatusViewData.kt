/*
 * Holds a user's vision status for the UI and flattens it into a Parcel by hand: each list as its
 * size then its items, then the optometrist, an optional lens and an exam flag.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

import cn.dravotro.opti.android.util.parcelableCreator

data class UserVisionStatusViewData(
    val urgentDiagnoses: List<DiagnoseViewData>,
    val otherDiagnoses: List<DiagnoseViewData>,
    val optometrist: OptometristViewData,
    val recommendedLens: RecommendedLensFeatureViewData?,
    val hasEyeExam: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so the reader knows how many items to read back.
        parcel.writeInt(urgentDiagnoses.size); urgentDiagnoses.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(otherDiagnoses.size); otherDiagnoses.forEach { it.writeToParcel(parcel, 0) }
        optometrist.writeToParcel(parcel, 0)
        // A 1 or 0 marker tells the reader whether a lens follows.
        if (recommendedLens != null) { parcel.writeInt(1); recommendedLens.writeToParcel(parcel, 0) }
        else parcel.writeInt(0)
        parcel.writeInt(if (hasEyeExam) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UserVisionStatusViewData> {
        /**
         * Reads in exactly the order writeToParcel writes; changing one side without the other
         * misreads every later field.
         */
        override fun createFromParcel(p: Parcel) = UserVisionStatusViewData(
            (0 until p.readInt()).map { DiagnoseViewData.CREATOR.createFromParcel(p) },
            (0 until p.readInt()).map { DiagnoseViewData.CREATOR.createFromParcel(p) },
            parcelableCreator<OptometristViewData>().createFromParcel(p),
            if (p.readInt() != 0) RecommendedLensFeatureViewData.CREATOR.createFromParcel(p) else null,
            p.readInt() != 0
        )
        override fun newArray(size: Int): Array<UserVisionStatusViewData?> = arrayOfNulls(size)
    }
}
