/*
 * Describes a lens coating by its type string and an anti-blue-ray flag.
 */
package cn.dravotro.opti.android.data.model

data class ApiLensCoating(
    val type: String,
    val antiBlueRay: Boolean,
)
