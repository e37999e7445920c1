/*
 * Records whether a face scan is completed, together with its date as text.
 */
package cn.dravotro.opti.android.data.model

data class ApiProfileFaceScan(
    val completed: Boolean,
    val date: String
)
