/*
 * Three availability states; Lens parcels one by name, and DEFAULT is NONE.
 */
package cn.dravotro.opti.android.domain.model

enum class LensAvailability {
    STOCK,
    CUSTOMIZED,
    NONE;

    companion object {
        val DEFAULT = NONE
    }
}
