/*
 * Routes incoming URIs to a delegate. Only the opteyes scheme with the campaign host is handled:
 * its path becomes a deep-link path, which together with the query becomes a destination passed to
 * the delegate's navigateTo. Call setDelegate first, or matching URIs are dropped silently.
 */
package cn.dravotro.opti.android.util

import java.net.URI

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UriDispatcher @Inject constructor(): UriDispatcherContract {

    companion object {
        private const val HOST_OPTEYES_CAMPAIGN = "cn.opteyes.campaign"
        private const val SCHEME_OPTEYES = "opteyes"
    }

    private var delegate: UriDispatcherDelegate? = null

    override fun setDelegate(delegate: UriDispatcherDelegate): UriDispatcherContract {
        this.delegate = delegate
        return this
    }

    override fun handleUri(uri: URI) {
        if (uri.scheme != SCHEME_OPTEYES) return
        when (uri.host) {
            HOST_OPTEYES_CAMPAIGN -> {
                val deepLinkPath = parseDeepLinkPath(uri.path)
                val deepLinkDestination = deepLinkPath.toDeepLinkDestination(uri.query)
                delegate?.navigateTo(deepLinkDestination ?: DeepLinkDestination.Unknown)
            }
            else -> return
        }
    }

    /**
     * Matches the whole path exactly against each value; a path with no match falls back to
     * DEFAULT.
     */
    private fun parseDeepLinkPath(path: String): DeepLinkPath =
        DeepLinkPath.values().firstOrNull { it.value == path } ?: DeepLinkPath.DEFAULT
}
