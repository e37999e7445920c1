/*
 * Describes one after-service entry by its type, icon URL and description text.
 */
package cn.dravotro.opti.android.data.model

data class ApiAfterService(
    val type: String,
    val iconUrl: String,
    val description: String,
)
