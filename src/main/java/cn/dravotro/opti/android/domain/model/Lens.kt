/*
 * Holds one lens option's data and flattens it into an Android Parcel and back. writeToParcel
 * writes fields in a fixed order, and Creator.createFromParcel reads them in that same order, so
 * the two must change together. Coating, series, prices and properties write themselves through
 * their own parcel code. Enums are written by name, and the optional discounted price and the
 * properties list each carry an int prefix: a presence flag or an element count.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Lens(
    val id: String,
    val refractionIndex: Double,
    val coating: LensCoating,
    val series: LensSeries,
    val normalImage: String,
    val selectedImage: String,
    val price: Price,
    val discountedPrice: Price?,
    val multifocal: Boolean,
    val driving: Boolean,
    val tinted: Boolean,
    val spherical: Boolean,
    val uvProtectant: Boolean,
    val sku: String,
    val availability: LensAvailability,
    val selfTinting: LensSelfTinting,
    val properties: List<LensIconicProperties>
) : Parcelable {
    companion object {
        /**
         * All text is empty, refractionIndex is 0.0 and every flag is false, but discountedPrice
         * is Price.DEFAULT rather than null, so parcelling DEFAULT writes presence flag 1.
         */
        val DEFAULT = Lens("", 0.0, LensCoating.DEFAULT, LensSeries.DEFAULT, "", "", Price.DEFAULT, Price.DEFAULT, false, false, false, false, false, "", LensAvailability.DEFAULT, LensSelfTinting.DEFAULT, emptyList())

        @JvmField
        val CREATOR: Parcelable.Creator<Lens> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeDouble(refractionIndex)
            coating.writeToParcel(this, 0)
            series.writeToParcel(this, 0)
            writeString(normalImage)
            writeString(selectedImage)
            price.writeToParcel(this, 0)
            // The reader first takes this 1/0 int to decide whether a Price follows; without it
            // the next bytes could not be told apart.
            if (discountedPrice != null) {
                writeInt(1)
                discountedPrice.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            // Booleans travel as ints: true becomes 1, and the reader treats any non-zero value as
            // true.
            writeInt(if (this@Lens.multifocal) 1 else 0)
            writeInt(if (this@Lens.driving) 1 else 0)
            writeInt(if (this@Lens.tinted) 1 else 0)
            writeInt(if (this@Lens.spherical) 1 else 0)
            writeInt(if (this@Lens.uvProtectant) 1 else 0)
            writeString(sku)
            // Enums are stored by constant name, so renaming a constant makes valueOf throw
            // IllegalArgumentException on read.
            writeString(availability.name)
            writeString(selfTinting.name)
            // The count goes first so the reader knows how many elements to read, for example 2
            // followed by two property records.
            writeInt(properties.size)
            properties.forEach { it.writeToParcel(this, 0) }
        }
    }

    class Creator : Parcelable.Creator<Lens> {
        override fun createFromParcel(parcel: Parcel): Lens {
            return parcel.run {
                // The reads follow the exact write order, and the non-null String fields use !!,
                // which throws if a null string appears.
                Lens(readString()!!,
                    readDouble(),
                    LensCoating.CREATOR.createFromParcel(parcel),
                    LensSeries.CREATOR.createFromParcel(parcel),
                    readString()!!,
                    readString()!!,
                    Price.CREATOR.createFromParcel(parcel),
                    if (readInt() != 0) Price.CREATOR.createFromParcel(parcel) else null,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readString()!!,
                    LensAvailability.valueOf(readString()!!),
                    LensSelfTinting.valueOf(readString()!!),
                    readInt().let { size ->
                        ArrayList<LensIconicProperties>(size).apply {
                            // The list is pre-sized to the count just read, and each element is
                            // rebuilt by its own CREATOR.
                            repeat(size) { add(LensIconicProperties.CREATOR.createFromParcel(parcel)) }
                        }
                    })
            }
        }

        override fun newArray(size: Int): Array<Lens?> {
            return arrayOfNulls(size)
        }
    }
}
