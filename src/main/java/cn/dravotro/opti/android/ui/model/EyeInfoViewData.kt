/*
 * Carries ten display strings for one eye: two acuity images, four refraction values and their
 * four labels. It converts them to and from an Android Parcel. writeToParcel writes the fields in
 * declaration order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so any change must be made on both sides.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 眼睛信息视图数据
 */
data class EyeInfoViewData(
    /**
     * 视力图片
     */
    val acuityImage: String,
    /**
     * 矫正视力图片
     */
    val correctedAcuityImage: String,
    /**
     * 近视
     */
    val myopia: String,
    /**
     * 远视
     */
    val hyperopia: String,
    /**
     * 老花
     */
    val presbyopia: String,
    /**
     * 散光
     */
    val astigmatism: String,
    /**
     * 近视标签
     */
    val myopiaLabel: String,
    /**
     * 远视标签
     */
    val hyperopiaLabel: String,
    /**
     * 老花标签
     */
    val presbyopiaLabel: String,
    /**
     * 散光标签
     */
    val astigmatismLabel: String
): Parcelable {
    /**
     * Reads the ten strings by position. The !! turns a null read into a NullPointerException, but
     * writeToParcel never writes null because every property is a non-null String.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {}

    /**
     * 写入数据到 [Parcel]
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Parcel constructor relies on this exact order, from acuityImage to astigmatismLabel.
        // Adding or reordering a field on only one side shifts every later value into the wrong
        // property.
        dest.writeString(acuityImage)
        dest.writeString(correctedAcuityImage)
        dest.writeString(myopia)
        dest.writeString(hyperopia)
        dest.writeString(presbyopia)
        dest.writeString(astigmatism)
        dest.writeString(myopiaLabel)
        dest.writeString(hyperopiaLabel)
        dest.writeString(presbyopiaLabel)
        dest.writeString(astigmatismLabel)
    }

    /**
     * 描述此可打包实例中特殊对象的类型
     */
    override fun describeContents() = 0

    /**
     * The companion is named CREATOR because Android looks up a static field with that name to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<EyeInfoViewData> {

        /**
         * 从 [Parcel] 创建新的 [EyeInfoViewData]
         */
        override fun createFromParcel(parcel: Parcel): EyeInfoViewData {
            return EyeInfoViewData(parcel)
        }

        /**
         * 创建一个新的 [EyeInfoViewData] 数组
         */
        override fun newArray(size: Int): Array<cn.dravotro.opti.android.ui.model.EyeInfoViewData?> {
            // Returns a null-filled array of the requested size for the framework to fill.
            return arrayOfNulls(size)
        }
    }
}
