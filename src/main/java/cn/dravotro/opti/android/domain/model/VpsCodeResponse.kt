/*
 * Result of a code request: the code on success, or an expired token.
 */
package cn.dravotro.opti.android.domain.model

sealed class VpsCodeResponse {
  data class Success(val code: String) : VpsCodeResponse()
  object ExpiredToken : VpsCodeResponse()
}
