/*
 * Carries a diagnose entry's id, name, description and icon string as a list item that can pass
 * through a Parcel. writeToParcel writes the four strings in declaration order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that order.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class DiagnoseViewData(
    override val id: String,
    val name: String,
    val description: String,
    val icon: String
) : Parcelable, BaseListItem {
    /**
     * Each read asserts non-null, which matches writeToParcel writing four non-null strings.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeString(description)
        writeString(icon)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiagnoseViewData> =
            object : Parcelable.Creator<DiagnoseViewData> {
                override fun createFromParcel(source: Parcel): DiagnoseViewData =
                    DiagnoseViewData(source)

                override fun newArray(size: Int): Array<DiagnoseViewData?> = arrayOfNulls(size)
            }
    }
}
