/*
 * Carries a single non-null Boolean, unity; two instances are equal when it matches.
 */
package cn.dravotro.opti.android.data.model

data class ApiSupportedAssets(
    val unity: Boolean
)
