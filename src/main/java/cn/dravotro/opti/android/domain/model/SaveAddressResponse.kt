/*
 * Outcome of saving an address: either success or an expired token.
 */
package cn.dravotro.opti.android.domain.model

sealed class SaveAddressResponse {
    object Success : SaveAddressResponse()
    object ExpiredToken : SaveAddressResponse()
}
