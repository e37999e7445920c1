/*
 * Pairs the auto-refraction results for the left and the right eye.
 */
package cn.dravotro.opti.android.domain.model

data class AutoRefractionData(
    val left: AutoRefractionEye,
    val right: AutoRefractionEye
) {
    companion object {
        /**
         * Both eyes take the per-eye default, so no field starts as null.
         */
        val DEFAULT = AutoRefractionData(
            AutoRefractionEye.DEFAULT,
            AutoRefractionEye.DEFAULT
        )
    }
}
