/*
 * Records whether a profile's face scan is completed and when.
 */
package cn.dravotro.opti.android.domain.model

import org.threeten.bp.LocalDateTime

data class ProfileFaceScan(
    val completed: Boolean,
    val date: LocalDateTime
)
