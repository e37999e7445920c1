/*
 * Holds four non-null strings: a type, a header, a description and an image URL.
 */
package cn.dravotro.opti.android.data.model

data class ApiDetailView(
    val type: String,
    val header: String,
    val description: String,
    val imageUrl: String
)
