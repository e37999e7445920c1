/*
 * Declares the analytics hooks: binding a user identity and recording events against a screen,
 * optionally narrowed to a page.
 */
package cn.dravotro.opti.android.domain.contract

import cn.dravotro.opti.android.domain.model.CurrentUser
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiPage
import cn.dravotro.opti.android.domain.model.OptiScreen

interface AnalyticsContract {
    /**
     * Nullable, so a missing user can be passed.
     */
    fun setUserId(user: CurrentUser?)
    fun trackEvent(screen: OptiScreen, event: OptiAnalyticsEvent)
    fun trackEvent(screen: OptiScreen, page: OptiPage, event: OptiAnalyticsEvent)
}
