/*
 * Self-tinting colour choices for a lens, defaulting to NONE.
 */
package cn.dravotro.opti.android.domain.model

enum class LensSelfTinting {
    GREY,
    BROWN,
    NONE;

    companion object {
        val DEFAULT =
            NONE
    }
}
