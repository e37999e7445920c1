/*
 * Wraps a non-null list of ApiDynamicContent values under items.
 */
package cn.dravotro.opti.android.data.model

data class ApiThemesResponse(
    val items: List<ApiDynamicContent>
)
