/*
 * Input for a profile update: an optional name, whether terms are accepted, and a gender.
 */
package cn.dravotro.opti.android.domain.model

data class UpdateProfileConfig(
    val name: String?,
    val areTermsAccepted: Boolean,
    val gender: Gender,
)
