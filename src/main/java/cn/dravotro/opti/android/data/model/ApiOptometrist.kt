/*
 * Read-only record in which every field except name may be null.
 */
package cn.dravotro.opti.android.data.model

data class ApiOptometrist(
  val id: String?,
  val name: String,
  val title: String?,
  val icon: String?,
)
