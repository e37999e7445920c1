/*
 * Wraps a list of cart item groups as one immutable order input.
 */
package cn.dravotro.opti.android.domain.model

data class CreateOrderFromCartConfig(
        val items: List<OrderCartItemGroup>
)
