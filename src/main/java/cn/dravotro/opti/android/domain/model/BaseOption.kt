package cn.dravotro.opti.android.domain.model

import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

/**
 * ListItem that can be selected
 */
interface BaseOption : BaseListItem {
    /**
     * Read-only here; implementers decide whether selection state can change.
     */
    val selected: Boolean
}
