/*
 * Links a numeric group id to one material set and one lens id.
 */
package cn.dravotro.opti.android.domain.model

data class OrderCartItemGroup(
    val groupId: Int,
    val materialSetId: String,
    val lensId: String
)
