package cn.dravotro.opti.android.ui.model

/**
 * 用于 Toolbar 部件的数据载体, 传递字符串
 * @param toolbarTitle 标题
 * @param toolbarSubtitle 副标题
 * @param setHomeButton 是否有返回键
 */
data class ToolbarTextViewData(
    val toolbarTitle: String,
    val toolbarSubtitle: String?=null,
    val setHomeButton: Boolean,
    val logo: Int = 0,
    val logoSize: Int = 0
)
