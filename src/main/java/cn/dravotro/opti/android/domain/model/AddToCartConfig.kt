/*
 * Pairs a material set id with a lens id for adding to the cart.
 */
package cn.dravotro.opti.android.domain.model

data class AddToCartConfig(

    val materialSetId: String,
    val lensId: String

)
