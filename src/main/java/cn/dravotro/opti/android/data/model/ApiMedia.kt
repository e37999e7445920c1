/*
 * Read-only media record in which style is the only field that may be null.
 */
package cn.dravotro.opti.android.data.model

data class ApiMedia(
  val type: String,
  val url: String,
  val style: String?,
  val usages: List<String>,
)
