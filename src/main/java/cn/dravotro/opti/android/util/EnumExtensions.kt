/*
 * Maps a string to an enum constant by its upper-cased name, or to the default.
 */
package cn.dravotro.opti.android.util

import java.util.Locale

inline fun <reified T : Enum<T>> String?.getEnumValueOrDefault(default: T): T {
    return try {
        this?.uppercase(Locale.ROOT)?.let { enumValueOf<T>(it) } ?: default
    } catch (ignored: IllegalArgumentException) {
        default
    }
}
