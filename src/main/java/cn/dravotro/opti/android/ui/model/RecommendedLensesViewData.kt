/*
 * Groups the lens choices for one recommendation: an optional "no lens" entry, an optional
 * recommended lens, other lenses, default lenses, and the source type. It is parcelled field by
 * field like RecommendedLensViewData, and nests that class's own parcel format for each lens. The
 * write order in writeToParcel must match the read order in Creator.createFromParcel. EMPTY gives
 * a blank instance with no lenses and an UNKNOWN source.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable
import cn.dravotro.opti.android.domain.model.ExamSourceType
import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

/**
 * 推荐的镜片列表视图数据模型
 *
 * @property id 推荐ID
 * @property noLens 不使用镜片（暂不配镜）
 * @property recommendedLens 推荐镜片
 * @property otherLenses 其他镜片
 * @property defaultLenses 默认镜片
 * @property sourceType 推荐来源类型
 */
data class RecommendedLensesViewData(
    override val id: String = "",
    val noLens: RecommendedLensViewData?,
    val recommendedLens: RecommendedLensViewData?,
    val otherLenses: List<RecommendedLensViewData>,
    val defaultLenses: List<RecommendedLensViewData>,
    val sourceType: ExamSourceType,
) : Parcelable, BaseListItem {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Each optional lens is written as a 1 followed by its data, or as a lone 0 when it is
        // null.
        noLens?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        recommendedLens?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        // Each list is prefixed by its size, otherLenses first and then defaultLenses, and the
        // reader follows the same order.
        dest.writeInt(otherLenses.size)
        otherLenses.forEach { it.writeToParcel(dest, 0) }
        dest.writeInt(defaultLenses.size)
        defaultLenses.forEach { it.writeToParcel(dest, 0) }
        // The enum is stored by its constant name, and the reader turns it back with valueOf,
        // which throws if no constant has that name.
        dest.writeString(sourceType.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        val EMPTY = RecommendedLensesViewData(
            id = "",
            noLens = null,
            recommendedLens = null,
            otherLenses = emptyList(),
            defaultLenses = emptyList(),
            sourceType = ExamSourceType.UNKNOWN,
        )

        @JvmField
        val CREATOR: Parcelable.Creator<RecommendedLensesViewData> = Creator()
    }

    class Creator : Parcelable.Creator<RecommendedLensesViewData> {
        override fun createFromParcel(parcel: Parcel): RecommendedLensesViewData {
            return RecommendedLensesViewData(
                id = parcel.readString()!!,
                noLens = if (parcel.readInt() != 0) {
                    RecommendedLensViewData.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                recommendedLens = if (parcel.readInt() != 0) {
                    RecommendedLensViewData.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                otherLenses = List(parcel.readInt()) {
                    RecommendedLensViewData.CREATOR.createFromParcel(parcel)
                },
                defaultLenses = List(parcel.readInt()) {
                    RecommendedLensViewData.CREATOR.createFromParcel(parcel)
                },
                sourceType = ExamSourceType.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<RecommendedLensesViewData?> {
            return arrayOfNulls(size)
        }
    }
}
