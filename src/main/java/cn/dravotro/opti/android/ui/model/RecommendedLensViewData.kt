/*
 * Holds one recommended lens as a list item and copies it to and from an Android Parcel by hand.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order, so any field added, removed or reordered must change both methods together.
 * The nullable discount price and the highlights list each start with an int, a presence flag or a
 * count, which tells the reader how much to consume. Price, StringViewData and
 * LensIconicProperties write and read their own parts inside this stream.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable
import cn.dravotro.opti.android.domain.model.LensIconicProperties
import cn.dravotro.opti.android.domain.model.Price
import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

/**
 * 推荐的镜片视图数据模型
 *
 * @property id 推荐ID
 * @property normalImage 未选中状态图片
 * @property selectedImage 选中状态图片
 * @property brand 品牌
 * @property brandImage 品牌图片
 * @property series 系列
 * @property selected 是否选中
 * @property customized 是否为定制镜片
 * @property price 单价
 * @property discountPrice 优惠价
 * @property highlights 亮点
 * @property refractionIconicProperties 屈光图标
 * @property coatingIconicProperties 镀膜图标
 * @property multiFocalIconicProperties 多焦图标
 */
data class RecommendedLensViewData(
    override val id: String,
    val normalImage: String,
    val selectedImage: String,
    val brand: String,
    val brandImage: String,
    val series: String,
    var selected: Boolean = false,
    val customized: Boolean,
    val price: Price,
    val discountPrice: Price?,
    val highlights: List<StringViewData>,
    val refractionIconicProperties: LensIconicProperties,
    val coatingIconicProperties: LensIconicProperties,
    val multiFocalIconicProperties: LensIconicProperties,
) : Parcelable, BaseListItem {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(normalImage)
        dest.writeString(selectedImage)
        dest.writeString(brand)
        dest.writeString(brandImage)
        dest.writeString(series)
        // Booleans are stored as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (selected) 1 else 0)
        dest.writeInt(if (customized) 1 else 0)
        price.writeToParcel(dest, 0)
        // A present discount writes 1 followed by the Price, while null writes only 0;
        // createFromParcel reads this flag before it tries to read a Price.
        discountPrice?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        // The count comes before the elements so the reader knows how many to read, for example 2
        // and then two StringViewData entries.
        dest.writeInt(highlights.size)
        highlights.forEach { it.writeToParcel(dest, 0) }
        refractionIconicProperties.writeToParcel(dest, 0)
        coatingIconicProperties.writeToParcel(dest, 0)
        multiFocalIconicProperties.writeToParcel(dest, 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RecommendedLensViewData> {
        /**
         * Reads the values in exactly the order writeToParcel wrote them; if a string slot holds
         * null, the !! throws a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): RecommendedLensViewData {
            return RecommendedLensViewData(
                id = parcel.readString()!!,
                normalImage = parcel.readString()!!,
                selectedImage = parcel.readString()!!,
                brand = parcel.readString()!!,
                brandImage = parcel.readString()!!,
                series = parcel.readString()!!,
                selected = parcel.readInt() != 0,
                customized = parcel.readInt() != 0,
                price = Price.CREATOR.createFromParcel(parcel),
                discountPrice = if (parcel.readInt() != 0) {
                    Price.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                highlights = List(parcel.readInt()) {
                    StringViewData.CREATOR.createFromParcel(parcel)
                },
                refractionIconicProperties = LensIconicProperties.CREATOR.createFromParcel(parcel),
                coatingIconicProperties = LensIconicProperties.CREATOR.createFromParcel(parcel),
                multiFocalIconicProperties = LensIconicProperties.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<RecommendedLensViewData?> {
            return arrayOfNulls(size)
        }
    }
}
