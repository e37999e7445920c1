/*
 * Wraps a single string id as a Parcelable list item, so this header row can sit in a list and
 * pass through a Parcel. The parcel holds only that id: writeToParcel writes it, and CREATOR reads
 * it back through the private constructor.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class LensSelectionHeaderNoExamViewData(
    override val id: String = "LensSelectionHeaderNoExam",
) : BaseListItem, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LensSelectionHeaderNoExamViewData> = object : Parcelable.Creator<LensSelectionHeaderNoExamViewData> {
            override fun createFromParcel(parcel: Parcel): LensSelectionHeaderNoExamViewData {
                return LensSelectionHeaderNoExamViewData(parcel)
            }

            override fun newArray(size: Int): Array<LensSelectionHeaderNoExamViewData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads back the one string that writeToParcel wrote; if the read returns null, the !! throws
     * NullPointerException.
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
