/*
 * Holds a product detail's id, header, description and image URL and parcels them as four strings.
 * writeToParcel and createFromParcel use the same id, header, description, imageUrl order; each
 * read is asserted non-null, so a null string in the parcel throws instead of producing an object.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class ProductDetailViewData(
        override val id: String,
        val header: String,
        val description: String,
        val imageUrl: String
) : Parcelable, BaseListItem {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductDetailViewData> {
            override fun createFromParcel(parcel: Parcel) = ProductDetailViewData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<ProductDetailViewData>(size)
        }
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(header)
        dest.writeString(description)
        dest.writeString(imageUrl)
    }
}
