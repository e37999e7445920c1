/*
 * Wraps a list of coupons as the single field of one response.
 */
package cn.dravotro.opti.android.data.model

data class ApiCouponsResponse(val items: List<ApiCoupon>)
