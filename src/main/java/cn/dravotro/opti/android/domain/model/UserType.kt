/*
 * Lists user categories, with UNKNOWN exposed as the default.
 */
package cn.dravotro.opti.android.domain.model

enum class UserType {
    ANY,
    NO_ORDERS,
    UNKNOWN;

    companion object {
        val DEFAULT = UNKNOWN
    }
}
