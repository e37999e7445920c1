/*
 * Actions the welcome screen executes; each destination turns a Context into an Intent.
 */
package cn.dravotro.opti.android.ui.welcome

import android.content.Context
import android.content.Intent

/**
 * 启动下一步页面, 这里使用页面的列表.
 */
sealed class Action {
    data class StartNext(val destinations: List<(Context) -> Intent>) : Action()
}
