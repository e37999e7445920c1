/*
 * Pairs a frame id with a material id, both held as strings.
 */
package cn.dravotro.opti.android.domain.model

data class Favorite (
    val frameId:String,
    val materialId:String
)
