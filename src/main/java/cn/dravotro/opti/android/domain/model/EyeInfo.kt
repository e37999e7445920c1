/*
 * Groups two acuity image strings with text for myopia, hyperopia, presbyopia and astigmatism.
 */
package cn.dravotro.opti.android.domain.model

data class EyeInfo(
    val acuityImage: String,
    val correctedAcuityImage: String,
    val myopia: String,
    val hyperopia: String,
    val presbyopia: String,
    val astigmatism: String
)
