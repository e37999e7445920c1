/*
 * Parcelable list item holding an eye exam message, an emptyVisibility integer and nested
 * auto-refraction data. Its fields are written flat into the parcel: id, emptyVisibility,
 * keyMessage, then the nested object's own fields.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class EyeExamViewData (
       override val id: String,
       val emptyVisibility: Int,
       val keyMessage: String,
       val autoRefractionData: AutoRefractionViewData

       ) : Parcelable, BaseListItem {

    /**
     * Reads back in the exact write order. A null id or keyMessage throws on the non-null
     * assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        AutoRefractionViewData.CREATOR.createFromParcel(parcel)
    )

    /**
     * The nested data is written inline, so the reader must call AutoRefractionViewData's CREATOR
     * directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(emptyVisibility)
        parcel.writeString(keyMessage)
        autoRefractionData.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EyeExamViewData> {
            override fun createFromParcel(parcel: Parcel) = EyeExamViewData(parcel)
            override fun newArray(size: Int): Array<EyeExamViewData?> = arrayOfNulls(size)
        }
    }
}
