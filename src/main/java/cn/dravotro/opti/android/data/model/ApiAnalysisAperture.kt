/*
 * Holds an aperture number with its unit and an optional condition.
 */
package cn.dravotro.opti.android.data.model

data class ApiAnalysisAperture(val number: Double, val unit: String, val condition: String?)
