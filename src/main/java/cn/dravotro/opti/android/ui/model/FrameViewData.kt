/*
 * Holds the data for one frame list item and lets Android pass it across a Parcel. writeToParcel
 * writes the fields one by one, and CREATOR.createFromParcel reads them back in exactly the same
 * order. Nested view data objects write themselves through their own writeToParcel and are rebuilt
 * through their own CREATORs. Lists are written with a count first, and nullable values with a 0/1
 * flag first. Any field added or moved in one method must be matched in the other, or every later
 * read will be misaligned.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable
import cn.dravotro.opti.android.domain.model.FrameModelType
import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class FrameViewData(
    override val id: String,
    val index: Int,
    val matchPercentage: String,
    val brand: String,
    val technicalDetails: FrameTechDetailsViewData,
    val materials: List<MaterialViewData>,
    val unitySupported: Boolean,
    val highlight: String,
    val tags: List<String>,
    val featured: Boolean,
    val featuredBanner: String,
    val brandDetails: DynamicContentViewData?,
    val frameDetails: List<DynamicContentViewData>,
    val optizeDetails: List<DynamicContentViewData>,
    val rank: Int? = null,
    val frameModelType: FrameModelType,
    val fit: Boolean
) : BaseListItem, Parcelable {

    /**
     * Booleans go out as the ints 1 or 0, and the reader treats any non-zero value as true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(index)
        dest.writeString(matchPercentage)
        dest.writeString(brand)
        // Written inline with no presence flag, so the reader calls
        // FrameTechDetailsViewData.CREATOR directly at this point.
        technicalDetails.writeToParcel(dest, 0)
        // The count comes first, so two materials are written as 2 followed by two material
        // entries.
        dest.writeInt(materials.size)
        for (material in materials) {
            material.writeToParcel(dest, 0)
        }
        dest.writeInt(if (unitySupported) 1 else 0)
        dest.writeString(highlight)
        dest.writeStringList(tags);
        dest.writeInt(if (featured) 1 else 0)
        dest.writeString(featuredBanner)
        // A presence flag comes first: 1 followed by the object, or just 0 when it is null.
        if (brandDetails != null) {
            dest.writeInt(1)
            brandDetails.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(frameDetails.size)
        for (detail in frameDetails) {
            detail.writeToParcel(dest, 0)
        }
        dest.writeInt(optizeDetails.size)
        for (detail in optizeDetails) {
            detail.writeToParcel(dest, 0)
        }
        // A rank of 3 is written as 1, 3, and a null rank as a single 0.
        if (rank != null) {
            dest.writeInt(1)
            dest.writeInt(rank)
        } else {
            dest.writeInt(0)
        }

        // The enum goes out by its constant name, so reading fails in valueOf if that name no
        // longer matches a FrameModelType constant.
        dest.writeString(frameModelType.name)
        dest.writeInt(if (fit) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FrameViewData> {
        override fun createFromParcel(parcel: Parcel): FrameViewData {
            return FrameViewData(
                id = parcel.readString()!!,
                index = parcel.readInt(),
                matchPercentage = parcel.readString()!!,
                brand = parcel.readString()!!,
                technicalDetails = FrameTechDetailsViewData.CREATOR.createFromParcel(parcel),
                materials = mutableListOf<MaterialViewData>().apply {
                    // Reads the count written by writeToParcel, then reads exactly that many
                    // entries.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(MaterialViewData.CREATOR.createFromParcel(parcel))
                    }
                },
                unitySupported = parcel.readInt() != 0,
                highlight = parcel.readString()!!,
                tags = parcel.createStringArrayList()!!,
                featured = parcel.readInt() != 0,
                featuredBanner = parcel.readString()!!,
                brandDetails = if (parcel.readInt() != 0) DynamicContentViewData.CREATOR.createFromParcel(
                    parcel
                ) else null,
                frameDetails = mutableListOf<DynamicContentViewData>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(DynamicContentViewData.CREATOR.createFromParcel(parcel))
                    }
                },
                optizeDetails = mutableListOf<DynamicContentViewData>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(DynamicContentViewData.CREATOR.createFromParcel(parcel))
                    }
                },
                rank = if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else null,
                frameModelType = FrameModelType.valueOf(parcel.readString()!!),
                fit = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FrameViewData?> {
            return arrayOfNulls(size)
        }
    }
}
