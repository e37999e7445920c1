/*
 * Face shape categories; each type string equals its constant's name, including UNKNOWN.
 */
package cn.dravotro.opti.android.domain.model

enum class UserFaceType(val type: String) {
    UNKNOWN("UNKNOWN"),
    OVAL("OVAL"),
    RECTANGLE("RECTANGLE"),
    CIRCLE("CIRCLE"),
    SQUARE("SQUARE")
}
