/*
 * Lists the stages a fulfillment can be in, with UNKNOWN as default.
 */
package cn.dravotro.opti.android.domain.model

enum class FulfillmentStatus {
    UNASSIGNED,
    HANDLING,
    SHIPPED,
    DELIVERED,
    UNKNOWN;

    companion object {

        val DEFAULT = UNKNOWN
    }
}
