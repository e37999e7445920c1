/*
 * Holds one address entry for a list and turns it into a Parcel and back. A Parcel stores no field
 * names, so writeToParcel and createFromParcel must handle the same fields in the same order.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable
import cn.dravotro.opti.android.domain.model.AddressTag
import cn.dravotro.opti.android.domain.model.PhoneNumber
import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class AddressDetailViewData(
    override val id: String,
    val fullName: String,
    val contactPhoneNumber: PhoneNumber,
    val addressLine1: String,
    val province: String,
    val city: String,
    val tag: AddressTag,
    val selected: Boolean = false
) : BaseListItem, Parcelable {

    companion object CREATOR : Parcelable.Creator<AddressDetailViewData> {
        override fun createFromParcel(parcel: Parcel): AddressDetailViewData {
            // Each argument is read at the same position where writeToParcel wrote that field,
            // from id through selected.
            return AddressDetailViewData(
                parcel.readString(),
                parcel.readString(),
                PhoneNumber.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                AddressTag.valueOf(parcel.readString()),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AddressDetailViewData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(fullName)
        // The phone number is written inline with no null marker, so it is read back by calling
        // PhoneNumber.CREATOR directly at the matching position.
        dest.run { contactPhoneNumber.writeToParcel(this, 0) }
        dest.writeString(addressLine1)
        dest.writeString(province)
        dest.writeString(city)
        // The tag is written as its name string and turned back with valueOf.
        dest.writeString(tag.name)
        // selected is stored as an int: true becomes 1, and any nonzero value reads back as true.
        dest.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0
}
