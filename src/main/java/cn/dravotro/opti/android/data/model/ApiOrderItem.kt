/*
 * Holds one order item; its brand, material set and lens may each be null.
 */
package cn.dravotro.opti.android.data.model

data class ApiOrderItem(
    val groupId: Int,
    val brand: String?,
    val type: String,
    val orderMaterialSet: ApiOrderMaterialSet?,
    val orderLens: ApiOrderLens?,
)
