package cn.dravotro.opti.android.app

import io.sentry.Sentry
import io.sentry.event.BreadcrumbBuilder
import timber.log.Timber

/**
 * Reports logged throwables to Sentry, with the tag recorded as a breadcrumb.
 */
internal class SentryReportingTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Messages without a throwable are dropped. Priority is ignored, so a throwable at any
        // level is captured.
        if (t != null) {
            Sentry.getContext().recordBreadcrumb(BreadcrumbBuilder().setMessage(tag ?: "").build())
            Sentry.capture(t)
        }
    }
}
