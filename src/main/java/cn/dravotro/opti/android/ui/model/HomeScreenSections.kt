/*
 * Enumerates the home screen sections, plus an UNKNOWN value.
 */
package cn.dravotro.opti.android.ui.model

enum class HomeScreenSections {
    COLLECTIONS,
    ME,
    MY_VISION,
    FAVORITES,
    SHOPPING_CART,
    UNKNOWN
}
