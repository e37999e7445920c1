/*
 * Records an exam's id, optometrist, time and source, and parcels them in that order: the
 * optometrist inline, the time serialized, the source by enum name. CREATOR reads the same
 * sequence back.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDateTime
import cn.dravotro.opti.android.util.parcelableCreator

data class ExamInfo(
    val id: String,
    val optometrist: Optometrist,
    val date: LocalDateTime,
    val source: ExamSourceType
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        optometrist.writeToParcel(parcel, 0)
        parcel.writeSerializable(date)
        parcel.writeString(source.name)
    }

    companion object {
        /**
         * Empty id, the minimum LocalDateTime, Optometrist.DEFAULT and an UNKNOWN source.
         */
        val DEFAULT = ExamInfo(
            "", Optometrist.DEFAULT, LocalDateTime.MIN, ExamSourceType.UNKNOWN
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<ExamInfo> {
            override fun createFromParcel(source: Parcel) = ExamInfo(
                source.readString()!!,
                parcelableCreator<Optometrist>().createFromParcel(source),
                source.readSerializable() as LocalDateTime,
                ExamSourceType.valueOf(source.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<ExamInfo>(size)
        }
    }
}
