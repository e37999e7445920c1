/*
 * Holds one cart entry: product type and id, with nullable group id and optional frame, material
 * set and lens details.
 */
package cn.dravotro.opti.android.data.model

data class ApiCartItem(
    val groupId: Int?,
    val productType: String,
    val productId: String,
    val shoppingCartFrame: ApiFrame?,
    val shoppingCartMaterialSet: ApiMaterialSet?,
    val shoppingCartLens: ApiLens?,
    val createdAt: String
)
