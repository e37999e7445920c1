/*
 * Names a product by its type and its id, both of them required strings.
 */
package cn.dravotro.opti.android.data.model

data class ApiAddToCartRequest(
    val productType: String,
    val productId: String,
)
