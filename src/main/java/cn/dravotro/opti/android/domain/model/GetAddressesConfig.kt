/*
 * Holds a single user id as the input for getting addresses.
 */
package cn.dravotro.opti.android.domain.model

data class GetAddressesConfig(
    val userId: String
)
