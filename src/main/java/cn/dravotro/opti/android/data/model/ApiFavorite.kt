/*
 * Immutable value holder linking a frame id to a material set id, both required.
 */
package cn.dravotro.opti.android.data.model

data class ApiFavorite(
    val frameId: String,
    val materialSetId: String
)
