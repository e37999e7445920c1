/*
 * Groups one eye exam's date, key message, and manual and automatic refraction results.
 */
package cn.dravotro.opti.android.domain.model

import org.threeten.bp.LocalDateTime

data class EyeExam(
    val date: LocalDateTime,
    val keyMessage: String,
    val refractionData: RefractionData,
    val autoRefractionData: AutoRefractionData
) {
    companion object {
        /**
         * Uses LocalDateTime.MIN and each refraction type's own DEFAULT.
         */
        val DEFAULT = EyeExam(LocalDateTime.MIN, "", RefractionData.DEFAULT, AutoRefractionData.DEFAULT)
    }
}
