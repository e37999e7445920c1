/*
 * Carries the chosen profile section plus eye exam, prescription and lenses view data through a
 * Parcel. writeToParcel writes the section name and then each nested object's fields inline, with
 * no type or length markers, and the secondary constructor reads them back in that same order.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable
import cn.dravotro.opti.android.util.parcelableCreator

data class ExtendedProfileDetailsViewData(
    val section: ExtendedProfileSections,
    val eyeExam: EyeExamViewData,
    val prescription: PrescriptionViewData,
    val lenses: LensesViewData
) : Parcelable {

    /**
     * Any change to field order in writeToParcel must be mirrored here. A null or unknown section
     * name throws here instead of yielding a default.
     */
    constructor(parcel: Parcel) : this(
        ExtendedProfileSections.valueOf(parcel.readString()!!),
        EyeExamViewData.CREATOR.createFromParcel(parcel),
        parcelableCreator<PrescriptionViewData>().createFromParcel(parcel),
        LensesViewData.CREATOR.createFromParcel(parcel)
    )

    /**
     * Nested objects are written with flags 0, and CREATOR rebuilds them from the same parcel
     * position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(section.name)
        eyeExam.writeToParcel(parcel, 0)
        prescription.writeToParcel(parcel, 0)
        lenses.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExtendedProfileDetailsViewData> {
            override fun createFromParcel(parcel: Parcel) = ExtendedProfileDetailsViewData(parcel)
            override fun newArray(size: Int): Array<ExtendedProfileDetailsViewData?> = arrayOfNulls(size)
        }
    }
}
