/*
 * Holds a lens brand's name, display text, colours, alignment, media list and optional logo.
 */
package cn.dravotro.opti.android.data.model

data class ApiLensBrand(
    val id: String,
    val name: String,
    val title: String?,
    val description: String?,
    val backgroundColor: String?,
    val foregroundColor: String?,
    val alignment: String?,
    val media: List<ApiMedia>,
    val logo: ApiMedia?,
)
