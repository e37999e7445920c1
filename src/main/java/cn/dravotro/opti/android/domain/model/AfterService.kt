/*
 * Describes one after-service entry: its type, an icon URL and description text.
 */
package cn.dravotro.opti.android.domain.model

data class AfterService(
    val type: AfterServiceType,
    val iconUrl: String,
    val description: String
)
