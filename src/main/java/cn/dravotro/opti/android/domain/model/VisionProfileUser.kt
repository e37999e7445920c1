/*
 * Holds an id, name and gender; DEFAULT has empty strings and unknown gender.
 */
package cn.dravotro.opti.android.domain.model

data class VisionProfileUser(
  val id: String,
  val name: String,
  val gender: Gender
) {
  companion object {
    val DEFAULT = VisionProfileUser("", "", Gender.UNKNOWN)
  }
}
