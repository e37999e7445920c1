/*
 * Holds one frame's catalogue data and lets Android pass it between components by flattening it
 * into a Parcel. writeToParcel emits the fields in declaration order, and CREATOR.createFromParcel
 * reads them back in that same order, so the two must always change together. Each list goes out
 * as a count followed by its elements, the nullable brandDetails is preceded by a 1/0 presence
 * flag, booleans travel as ints and the enum travels by name. DEFAULT gives an empty placeholder
 * frame.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Frame(
    val id: String,
    val brand: String,
    val description: String,
    val type: FrameModelType,
    val technicalDetails: TechnicalDetails,
    val materialSets: List<MaterialSet>,
    val unitySupported: Boolean,
    val highlight: String,
    val tags: List<String>,
    val featured: Boolean,
    val featuredBanner: String,
    val brandDetails: DynamicContent?,
    val frameDetails: List<DynamicContent>,
    val optizeDetails: List<DynamicContent>,
    val themes: List<ThemeRank>
) : Parcelable {

    companion object {
        /**
         * Placeholder with every string empty, every list empty, both flags false, brandDetails
         * null and the nested types at their own DEFAULT.
         */
        val DEFAULT = Frame(
            "",
            "",
            "",
            FrameModelType.DEFAULT,
            TechnicalDetails.DEFAULT,
            listOf(),
            false,
            "",
            listOf(),
            false,
            "",
            null,
            listOf(),
            listOf(),
            listOf()
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<Frame> {
            // Each read consumes the next slot written by writeToParcel, so reordering either side
            // shifts every later field; valueOf throws if the stored type name matches no
            // constant.
            override fun createFromParcel(parcel: Parcel) = Frame(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                FrameModelType.valueOf(parcel.readString()!!),
                TechnicalDetails.CREATOR.createFromParcel(parcel),
                mutableListOf<MaterialSet>().apply {
                    // Reads the count written before the elements, then that many entries; a count
                    // of 0 gives an empty list.
                    repeat(parcel.readInt()) {
                        add(MaterialSet.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                if (parcel.readInt() != 0) DynamicContent.CREATOR.createFromParcel(parcel) else null,
                mutableListOf<DynamicContent>().apply {
                    repeat(parcel.readInt()) {
                        add(DynamicContent.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<DynamicContent>().apply {
                    repeat(parcel.readInt()) {
                        add(DynamicContent.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<ThemeRank>().apply {
                    repeat(parcel.readInt()) {
                        add(ThemeRank.CREATOR.createFromParcel(parcel))
                    }
                }
            )

            // Lets Android build typed arrays of frames; slots start as null.
            override fun newArray(size: Int) = arrayOfNulls<Frame?>(size)
        }
    }

    /**
     * Nested objects are written inline into the same parcel, each given flags 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(brand)
        parcel.writeString(description)
        // Stored by name so createFromParcel can rebuild it with valueOf.
        parcel.writeString(type.name)
        technicalDetails.writeToParcel(parcel, 0)
        parcel.writeInt(materialSets.size)
        materialSets.forEach { it.writeToParcel(parcel, 0) }
        // true becomes 1 and false becomes 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (unitySupported) 1 else 0)
        parcel.writeString(highlight)
        parcel.writeStringList(tags)
        parcel.writeInt(if (featured) 1 else 0)
        parcel.writeString(featuredBanner)
        // The flag tells the reader whether a DynamicContent follows; with 0 nothing else is
        // written for this field.
        if (brandDetails != null) {
            parcel.writeInt(1)
            brandDetails.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // For example, two frameDetails entries write 2 and then both entries, and the reader
        // repeats twice.
        parcel.writeInt(frameDetails.size)
        frameDetails.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(optizeDetails.size)
        optizeDetails.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(themes.size)
        themes.forEach { it.writeToParcel(parcel, 0) }
    }

    /**
     * 0 means no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents() = 0
}
