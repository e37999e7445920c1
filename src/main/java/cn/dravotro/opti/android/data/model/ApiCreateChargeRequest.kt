/*
 * Carries a charge-creation request whose only content is one method string.
 */
package cn.dravotro.opti.android.data.model

data class ApiCreateChargeRequest(val method: String)
