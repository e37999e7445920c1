/*
 * Bundles name, terms-acceptance flag and gender; all three are required and non-null.
 */
package cn.dravotro.opti.android.data.model

data class ApiUpdateProfileRequest(
    val name: String,
    val areTermsAccepted: Boolean,
    val gender: String
)
