/*
 * Settings for the home frame list; DEFAULT has no sorting, no filters, the OPTICAL model type and
 * no list type.
 */
package cn.dravotro.opti.android.domain.model

data class FrameListHomeConfig(
    val sorting: String?,
    var filters: List<RecommendationFilter>,
    var frameModelType: FrameModelType,
    var frameListType: FrameListType? = null
) {
    companion object {
        val DEFAULT = FrameListHomeConfig(null, listOf(), FrameModelType.OPTICAL)
    }
}
