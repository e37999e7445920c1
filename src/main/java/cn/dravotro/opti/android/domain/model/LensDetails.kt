/*
 * Bundles cover media, a lens and two lists of dynamic content into one Parcelable value.
 * writeToParcel and Creator.createFromParcel must mirror each other exactly. Each list goes out as
 * a count followed by its items, with the lens written between the cover images and the series
 * details. Reading consumes that same sequence in the same order, so reordering either side
 * corrupts every field after the change.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class LensDetails(
    val coverImages: List<Media>,
    val lens: Lens,
    val lensSeriesDetails: List<DynamicContent>,
    val lensProperties: List<DynamicContent>
) : Parcelable {
    /**
     * Nested items are written with flags 0 instead of the caller's flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(coverImages.size)
        for (media in coverImages) {
            media.writeToParcel(parcel, 0)
        }
        lens.writeToParcel(parcel, 0)
        writeInt(lensSeriesDetails.size)
        for (lensSeriesDetail in lensSeriesDetails) {
            lensSeriesDetail.writeToParcel(parcel, 0)
        }
        writeInt(lensProperties.size)
        for (lensProperty in lensProperties) {
            lensProperty.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<LensDetails> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            var imageCount = readInt()
            val coverImages = ArrayList<Media>(imageCount)
            // Counting the prefix down reads exactly that many Media, for example two for a prefix
            // of 2, and none for a prefix of 0, before the lens is read.
            while (imageCount != 0) {
                coverImages.add(Media.CREATOR.createFromParcel(parcel))
                imageCount--
            }
            val lens = Lens.CREATOR.createFromParcel(parcel)
            var lensSeriesDetailsCount = readInt()
            val lensSeriesDetails: ArrayList<DynamicContent> =
                ArrayList(lensSeriesDetailsCount)
            while (lensSeriesDetailsCount != 0) {
                lensSeriesDetails.add(DynamicContent.CREATOR.createFromParcel(parcel))
                lensSeriesDetailsCount--
            }
            // This count is read only after the lens and every series entry have been consumed,
            // matching the write order.
            var lensPropertiesCount = readInt()
            val lensProperties: ArrayList<DynamicContent> =
                ArrayList(lensPropertiesCount)
            while (lensPropertiesCount != 0) {
                lensProperties.add(DynamicContent.CREATOR.createFromParcel(parcel))
                lensPropertiesCount--
            }
            LensDetails(
                coverImages = coverImages,
                lens = lens,
                lensSeriesDetails = lensSeriesDetails,
                lensProperties = lensProperties
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<LensDetails?>(size)
    }
}
