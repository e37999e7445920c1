/*
 * Carries an order-creation request built from a list of cart items.
 */
package cn.dravotro.opti.android.data.model

data class ApiCreateOrderFromCartRequest(val items: List<ApiOrderCartItem>)
