/*
 * Holds one eye's two refraction values together with its wavefront and aperture readings.
 */
package cn.dravotro.opti.android.domain.model

data class AutoRefractionEye(
    val noCorrection: Double,   //裸眼
    val loaCorrection: Double,  //矫正
    val waveFront: WaveFront,
    val analysisAperture: AcuityUnit
) {
    companion object {
        /**
         * Both refraction values start at zero, with an unknown wavefront and the default
         * aperture.
         */
        val DEFAULT = AutoRefractionEye(
            0.0, 0.0, WaveFront.UNKNOWN, AcuityUnit.DEFAULT
        )
    }
}
