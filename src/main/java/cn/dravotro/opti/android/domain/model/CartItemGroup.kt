/*
 * Describes one cart group by its id, brand, frame model type, material set and lens.
 */
package cn.dravotro.opti.android.domain.model

data class CartItemGroup(
    val groupId: Int,
    val brand: String,
    val type: FrameModelType,
    val materialSet: MaterialSet,
    val lens: Lens
)
