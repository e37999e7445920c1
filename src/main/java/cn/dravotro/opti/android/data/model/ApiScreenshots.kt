/*
 * Pairs two non-null strings, front and presenting, as one value-compared data object.
 */
package cn.dravotro.opti.android.data.model

data class ApiScreenshots(
    val front: String,
    val presenting: String
)
