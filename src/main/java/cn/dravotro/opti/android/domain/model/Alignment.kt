/*
 * Horizontal alignment options, with UNKNOWN as the DEFAULT value.
 */
package cn.dravotro.opti.android.domain.model

enum class Alignment {

    LEFT,

    CENTER,

    RIGHT,

    UNKNOWN;

    companion object {
        val DEFAULT = UNKNOWN
    }

}
