package cn.dravotro.opti.android.data.mapper

import retrofit2.HttpException

/**
 * What a failed call was answered with: each checks for one HTTP status of a Retrofit HttpException.
 */
fun Throwable.isHttpBadRequest() = isHttpStatus(400)

fun Throwable.isHttpUnauthorized() = isHttpStatus(401)

fun Throwable.isHttpForbidden() = isHttpStatus(403)

fun Throwable.isHttpNotFound() = isHttpStatus(404)

fun Throwable.isHttpNotAcceptable() = isHttpStatus(406)

fun Throwable.isHttpTooManyRequests() = isHttpStatus(429)

/**
 * An empty result where one was required, such as a Maybe with no value turned into a Single.
 */
fun Throwable.isNoSuchElement() = this is NoSuchElementException

private fun Throwable.isHttpStatus(code: Int) = this is HttpException && code() == code
