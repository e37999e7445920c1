/*
 * Wraps the list of addresses returned in an address lookup.
 */
package cn.dravotro.opti.android.data.model

data class ApiGetAddressesResponse(
    val items: List<ApiAddress>
)
