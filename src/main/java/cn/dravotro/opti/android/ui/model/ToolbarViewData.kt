package cn.dravotro.opti.android.ui.model

import androidx.annotation.StringRes

/**
 * 用于 Toolbar 部件的数据载体, 传递字符串资源
 * @param toolbarTitle 标题的字符串资源ID
 * @param setHomeButton 是否有返回键
 */
data class ToolbarViewData(
    @StringRes val toolbarTitle: Int,
    val setHomeButton: Boolean
)
