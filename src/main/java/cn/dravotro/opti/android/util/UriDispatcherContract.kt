/*
 * Lets callers attach a navigation delegate and then pass in URIs to dispatch.
 */
package cn.dravotro.opti.android.util

import java.net.URI

interface UriDispatcherContract {

    fun setDelegate(delegate: UriDispatcherDelegate): UriDispatcherContract

    fun handleUri(uri: URI)
}
