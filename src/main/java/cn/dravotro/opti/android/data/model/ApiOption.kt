/*
 * Read-only option record in which iconUrl is the only nullable field.
 */
package cn.dravotro.opti.android.data.model

data class ApiOption(
  val id: String,
  val text: String,
  val iconUrl: String?,
  val selected: Boolean,
  val exclusive: Boolean,
  val invalidateGroups: List<String>,
)
