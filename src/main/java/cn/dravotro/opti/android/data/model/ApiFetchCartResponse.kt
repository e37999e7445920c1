/*
 * Immutable value holder wrapping one required, non-null list of ApiCartItem entries.
 */
package cn.dravotro.opti.android.data.model

data class ApiFetchCartResponse(
    val items: List<ApiCartItem>
)
