/*
 * Carries a single non-null completed flag as a data class.
 */
package cn.dravotro.opti.android.data.model

data class ApiPreferenceInfo(
    val completed: Boolean,
)
