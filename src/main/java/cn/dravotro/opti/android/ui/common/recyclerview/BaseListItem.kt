/*
 * Gives every list item a string id, which list diffing compares.
 */
package cn.dravotro.opti.android.ui.common.recyclerview

interface BaseListItem {
    val id: String
}
