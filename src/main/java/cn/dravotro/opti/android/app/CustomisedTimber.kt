/*
 * Chooses the Timber tree by build type: debug builds log through DebugTree, other builds set up
 * Sentry and plant a tree that reports throwables to it.
 */
package cn.dravotro.opti.android.app

import android.content.Context
import cn.dravotro.opti.android.ui.common.BuildConfiguration
import io.sentry.Sentry
import io.sentry.android.AndroidSentryClientFactory
import javax.inject.Inject
import timber.log.Timber

class CustomisedTimber @Inject constructor(private val buildConfiguration: BuildConfiguration){

    fun initTimber(context: OptizeApplication){
         if (buildConfiguration.isDebugBuild()) {
            Timber.plant(Timber.DebugTree())
        } else {
            // Sentry is initialised before the tree is planted, so reports from the new tree have
            // a client.
            initSentry(context)
            Timber.plant(SentryReportingTree())
        }
    }

    private fun initSentry(context: Context){
        val sentryClient = Sentry.init(buildConfiguration.sentryDsn(), AndroidSentryClientFactory(context))
        sentryClient.environment = "production"
    }
}
