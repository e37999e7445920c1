/*
 * Receives the destination resolved from a handled deep-link URI.
 */
package cn.dravotro.opti.android.util

interface UriDispatcherDelegate {

    fun navigateTo(destination: DeepLinkDestination)
}
