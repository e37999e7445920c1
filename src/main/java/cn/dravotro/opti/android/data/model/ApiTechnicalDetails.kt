/*
 * Groups five non-null text fields; weight and the lengths stay strings, so nothing here parses
 * numbers or units.
 */
package cn.dravotro.opti.android.data.model

data class ApiTechnicalDetails(
    val material: String,
    val weight: String,
    val lensWidth: String,
    val bridgeWidth: String,
    val templeLength: String
)
