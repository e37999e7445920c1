/*
 * Two data-free singleton outcomes, so a `when` over them needs no else branch.
 */
package cn.dravotro.opti.android.domain.model

sealed class RemoveFromCartResponse {

    object Success : RemoveFromCartResponse()

    object ExpiredToken : RemoveFromCartResponse()

}
