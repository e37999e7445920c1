/*
 * Immutable value holder: colors and alignment stay raw strings, media is a required list, and
 * logo is optional.
 */
package cn.dravotro.opti.android.data.model

data class ApiDynamicContent(
    val id: String,
    val name: String,
    val title: String?,
    val description: String?,
    val backgroundColor: String?,
    val foregroundColor: String?,
    val alignment: String?,
    val media: List<ApiMedia>,
    val logo: ApiMedia?
)
