/*
 * Kinds a DetailView can take, parcelled by constant name.
 */
package cn.dravotro.opti.android.domain.model

enum class DetailViewType {
    CORNER, BRIDGE, TEMPLE, UNKNOWN
}
