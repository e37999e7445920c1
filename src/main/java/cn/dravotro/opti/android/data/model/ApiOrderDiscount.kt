/*
 * Holds one order discount; the code and both dates may be null, while the amount is an ApiPrice.
 */
package cn.dravotro.opti.android.data.model

data class ApiOrderDiscount(
    val id: String,
    val discountId: String,
    val name: String,
    val discountType: String,
    val code: String?,
    val startDate: String?,
    val endDate: String?,
    val discountAmount: ApiPrice,
)
