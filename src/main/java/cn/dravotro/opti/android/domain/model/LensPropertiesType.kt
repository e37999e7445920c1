/*
 * Categories of lens property, with NONE as the fallback default.
 */
package cn.dravotro.opti.android.domain.model

enum class LensPropertiesType {
    COATING,
    REFRACTION_INDEX,
    MULTIFOCAL,
    NONE;

    companion object {
        val DEFAULT =
            NONE
    }
}
