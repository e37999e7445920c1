/*
 * Groups a no-lens entry, a list of default lenses and a prescription into one Parcelable value.
 * The parcel layout is the no-lens entry, then a count, then that many lenses, then the
 * prescription. The Creator reads it back in exactly that order.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList
import cn.dravotro.opti.android.util.parcelableCreator

data class Lenses(
    val noLens: Lens,
    val defaultLenses: List<Lens>,
    val prescription: RecommendationPrescription
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        noLens.writeToParcel(parcel, 0)
        writeInt(defaultLenses.size)
        for (lens in defaultLenses) {
            lens.writeToParcel(parcel, 0)
        }
        prescription.writeToParcel(parcel, 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<Lenses?> {

        override fun createFromParcel(parcel: Parcel): Lenses = parcel.run {
            val noLens = Lens.CREATOR.createFromParcel(parcel)
            // This counter holds the default-lens count. Counting it down to zero reads exactly
            // that many lenses, and none when it is 0.
            var imageCount = readInt()
            val defaultLenses = ArrayList<Lens>(imageCount)
            while (imageCount != 0) {
                defaultLenses.add(Lens.CREATOR.createFromParcel(parcel))
                imageCount--
            }
            // The prescription creator comes from parcelableCreator rather than a CREATOR field.
            // It must run last, after every lens has been consumed.
            val prescription = parcelableCreator<RecommendationPrescription>().createFromParcel(parcel)
            Lenses(
                noLens = noLens,
                defaultLenses = defaultLenses,
                prescription = prescription
            )
        }

        override fun newArray(size: Int): Array<Lenses?> {
            return arrayOfNulls(size)
        }
    }
}
