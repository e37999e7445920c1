/*
 * Bundles phone number, user id, token and coupon id, each defaulting to null or empty.
 */
package cn.dravotro.opti.android.domain.model

data class WeChatConfig(
  val phoneNumber: PhoneNumber? = null,
  val userId: String = "",
  val token: String = "",
  val shareableCouponId: String = ""
)
