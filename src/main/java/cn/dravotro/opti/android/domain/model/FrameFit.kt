/*
 * Three-state frame fit value with UNKNOWN as the default and KEY holding the fit filter's name.
 */
package cn.dravotro.opti.android.domain.model

enum class FrameFit {
    FITS, NO_FITS, UNKNOWN;

    companion object {
        val DEFAULT = UNKNOWN
        const val KEY = "fitFilter"
    }
}
