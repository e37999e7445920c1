/*
 * Holds one eye exam: its date, the optometrist, the acuity, the measured refraction and the
 * prescribed refraction. It is Parcelable. The date goes through Java serialization, the name is
 * written as a string, and the three nested values delegate to their own parcel code.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable

import org.threeten.bp.LocalDateTime
import cn.dravotro.opti.android.util.parcelableCreator

data class ExamResults(
        val date: LocalDateTime,
        val optometristName: String,
        val visualAcuity: VisualAcuity,
        val refractionData: RefractionData,
        val prescriptionData: RefractionData
): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ExamResults> = Creator()

        /**
         * DEFAULT combines LocalDateTime.MIN, an empty name and each nested type's DEFAULT.
         */
        val DEFAULT = ExamResults(LocalDateTime.MIN, "",
                VisualAcuity.DEFAULT, RefractionData.DEFAULT, RefractionData.DEFAULT)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel exactly. Both refractionData and
     * prescriptionData are RefractionData, so swapping them on one side would still read without
     * error but mix up the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
        parcel.writeString(optometristName)
        visualAcuity.writeToParcel(parcel, 0)
        refractionData.writeToParcel(parcel, 0)
        prescriptionData.writeToParcel(parcel, 0)
    }

    class Creator : Parcelable.Creator<ExamResults> {
        /**
         * readString()!! throws if the parcel holds a null string. The nested values are read with
         * creators obtained through parcelableCreator, in the order they were written.
         */
        override fun createFromParcel(parcel: Parcel): ExamResults {
            return ExamResults(
                    parcel.readSerializable() as LocalDateTime,
                    parcel.readString()!!,
                    parcelableCreator<VisualAcuity>().createFromParcel(parcel),
                    parcelableCreator<RefractionData>().createFromParcel(parcel),
                    parcelableCreator<RefractionData>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ExamResults?> {
            return arrayOfNulls(size)
        }
    }
}
