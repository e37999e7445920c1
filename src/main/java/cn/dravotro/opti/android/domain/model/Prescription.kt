/*
 * Prescription value with a shared default instance.
 */
package cn.dravotro.opti.android.domain.model

import org.threeten.bp.LocalDateTime

data class Prescription(
    val keyMessage: String,
    val expirationDate: LocalDateTime,
    val prescriptionData: RefractionData
) {
    companion object {
        /**
         * LocalDateTime.MIN precedes every other date, so this default compares as already
         * expired.
         */
        val DEFAULT = Prescription("", LocalDateTime.MIN, RefractionData.DEFAULT)
    }
}
