/*
 * Immutable value holder: both image strings are required, while myopia, hyperopia, presbyopia and
 * astigmatism may be null.
 */
package cn.dravotro.opti.android.data.model

data class ApiEyeInfo(
    val acuityImage: String,
    val correctedAcuityImage: String,
    val myopia: String?,
    val hyperopia: String?,
    val presbyopia: String?,
    val astigmatism: String?
)
