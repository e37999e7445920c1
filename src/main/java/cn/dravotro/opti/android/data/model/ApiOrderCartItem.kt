/*
 * Cart item record with string type and productId and an integer groupId, none of them nullable.
 */
package cn.dravotro.opti.android.data.model

data class ApiOrderCartItem(
  val type: String,
  val productId: String,
  val groupId: Int,
)
