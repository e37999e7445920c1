/*
 * Bundles the six profile-detail rows of an exam or prescription with a flag for whether the
 * pupillary distance row is shown, and implements Parcelable by hand. writeToParcel writes each
 * row in a fixed order followed by showPd as an int. Creator reads them back in exactly that
 * order, so any change to fields must update both sides together or rows will be read into the
 * wrong slots.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable
import cn.dravotro.opti.android.util.parcelableCreator

data class ExamViewData(
    val sphere: ProfileDetailsLineViewData,
    val cylinder: ProfileDetailsLineViewData,
    val axial: ProfileDetailsLineViewData,
    val add: ProfileDetailsLineViewData,
    val va: ProfileDetailsLineViewData,
    val pd: ProfileDetailsLineViewData,
    val showPd: Boolean
) : Parcelable {

    companion object {
        /**
         * Every row is ProfileDetailsLineViewData.DEFAULT and the pd row is hidden.
         */
        val DEFAULT = ExamViewData(
            sphere = ProfileDetailsLineViewData.DEFAULT,
            cylinder = ProfileDetailsLineViewData.DEFAULT,
            axial = ProfileDetailsLineViewData.DEFAULT,
            add = ProfileDetailsLineViewData.DEFAULT,
            va = ProfileDetailsLineViewData.DEFAULT,
            pd = ProfileDetailsLineViewData.DEFAULT,
            showPd = false
        )

        @JvmField
        val CREATOR: Parcelable.Creator<ExamViewData> = Creator()
    }

    class Creator : Parcelable.Creator<ExamViewData> {
        /**
         * Each row is read with the row type's creator, in the same sequence writeToParcel used.
         * Any non-zero int is read back as showPd true.
         */
        override fun createFromParcel(parcel: Parcel) = ExamViewData(
            sphere = parcelableCreator<ProfileDetailsLineViewData>().createFromParcel(parcel),
            cylinder = parcelableCreator<ProfileDetailsLineViewData>().createFromParcel(parcel),
            axial = parcelableCreator<ProfileDetailsLineViewData>().createFromParcel(parcel),
            add = parcelableCreator<ProfileDetailsLineViewData>().createFromParcel(parcel),
            va = parcelableCreator<ProfileDetailsLineViewData>().createFromParcel(parcel),
            pd = parcelableCreator<ProfileDetailsLineViewData>().createFromParcel(parcel),
            showPd = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<ExamViewData?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        sphere.writeToParcel(parcel, 0)
        cylinder.writeToParcel(parcel, 0)
        axial.writeToParcel(parcel, 0)
        add.writeToParcel(parcel, 0)
        va.writeToParcel(parcel, 0)
        pd.writeToParcel(parcel, 0)
        // The boolean is stored as 1 or 0 because it is read back with readInt.
        parcel.writeInt(if (showPd) 1 else 0)
    }
}
