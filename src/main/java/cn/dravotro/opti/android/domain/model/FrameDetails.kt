/*
 * Pairs a frame with its after-service entries; not Parcelable.
 */
package cn.dravotro.opti.android.domain.model

data class FrameDetails(
    val frame: Frame,
    val afterServices: List<AfterService>
)
