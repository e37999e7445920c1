/*
 * Outcomes of a WeChat navigation attempt: navigated, navigation error, not installed, or expired
 * token.
 */
package cn.dravotro.opti.android.domain.model

sealed class WeChatResponse {
  object WeChatNavigated : WeChatResponse()
  object WeChatNavigateError : WeChatResponse()
  object WeChatNotInstalled : WeChatResponse()
  object ExpiredToken : WeChatResponse()
}
