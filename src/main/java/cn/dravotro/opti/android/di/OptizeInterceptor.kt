/*
 * Rewrites every outgoing request: it appends language headers fixed to Simplified Chinese and
 * undoes the percent-encoding of = and & in the query.
 */
package cn.dravotro.opti.android.di

import java.util.Locale

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

class OptizeInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val headers = Headers.of(mapOf(
                HEADER_ACCEPT_LANGUAGE to Locale.SIMPLIFIED_CHINESE.toLanguageTag(),
                HEADER_CONTENT_LANGUAGE to Locale.SIMPLIFIED_CHINESE.toLanguageTag()))

        // addAll appends, so any language headers the request already had are kept alongside
        // these, which carry the value zh-CN.
        val requestHeaders = original.headers().newBuilder().addAll(headers).build()
        // Only the uppercase forms are replaced: a query a=x%3Dy becomes a=x=y, and q=a%26b
        // becomes q=a&b, which then reads as two parameters. A missing query stays null.
        val encodedQuery = original.url().encodedQuery()?.replace("%3D", "=")?.replace("%26", "&")
        val requestUrl = original.url().newBuilder().encodedQuery(encodedQuery).build()

        val request = original.newBuilder()
                .url(requestUrl)
                .headers(requestHeaders)
                .build()
        return chain.proceed(request)
    }

    companion object {
        private const val HEADER_ACCEPT_LANGUAGE = "Accept-Language"
        private const val HEADER_CONTENT_LANGUAGE = "Content-Language"
    }
}
