/*
 * A result is either Success with the address list or ExpiredToken.
 */
package cn.dravotro.opti.android.domain.model

sealed class GetAddressesResponse {

    data class Success(
        val addresses: List<AddressDetail>
    ) : GetAddressesResponse()

    object ExpiredToken : GetAddressesResponse()

}
