/*
 * Lists three product kinds: frames, lenses, and a separate UNKNOWN value.
 */
package cn.dravotro.opti.android.data.model

enum class ApiProductType {
    FRAMES,
    LENSES,
    UNKNOWN
}
