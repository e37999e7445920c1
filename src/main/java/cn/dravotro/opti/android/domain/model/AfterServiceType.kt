/*
 * Lists the after-service kinds: warranty, frame or lens refund, delivery, or unknown.
 */
package cn.dravotro.opti.android.domain.model

enum class AfterServiceType {

    WARRANTY,

    FRAME_REFUND,

    LENS_REFUND,

    DELIVERY,

    UNKNOWN

}
