/*
 * Immutable holder: its descriptive fields and feature flags are nullable, while id, both prices
 * and recommended are always required.
 */
package cn.dravotro.opti.android.data.model

/**
 * Data class equality covers all nineteen properties, so two entries that differ only in one flag
 * compare unequal.
 */
data class ApiOrderLens(
    val id: String,
    val brand: String?,
    val brandLogoUrl: String?,
    val series: String?,
    val refractionIndex: Double?,
    val coating: String?,
    val imageUrl: String?,
    val price: ApiPrice,
    val discountPrice: ApiPrice,
    val recommended: Boolean,
    val refractionIndexIconicProperty: ApiIconicProperties?,
    val coatingIconicProperty: ApiIconicProperties?,
    val multifocal: Boolean?,
    val driving: Boolean?,
    val tinted: Boolean?,
    val spherical: Boolean?,
    val uvProtectant: Boolean?,
    val coatingAntiBlueRay: Boolean?,
    val selfTinting: String?,
)
