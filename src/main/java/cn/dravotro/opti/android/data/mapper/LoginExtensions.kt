/*
 * Converts data for the phone login flow in both directions. It builds request bodies from domain
 * inputs, wraps API replies in Success, and turns selected HTTP errors into result values while
 * rethrowing all other errors. The flow goes phone number, then login request, then LoginConfig
 * holding the server's requestId with the same phone, then the verification request with the SMS
 * code, then an AccessToken. That token is then used for the Bearer header and stored in
 * CurrentUser.
 */
package cn.dravotro.opti.android.data.mapper

import cn.dravotro.opti.android.data.model.ApiLoginRequest
import cn.dravotro.opti.android.data.model.ApiLoginResponse
import cn.dravotro.opti.android.data.model.ApiVerificationRequest
import cn.dravotro.opti.android.data.model.ApiVerificationResponse
import cn.dravotro.opti.android.domain.model.AccessToken
import cn.dravotro.opti.android.domain.model.CurrentUser
import cn.dravotro.opti.android.domain.model.Gender
import cn.dravotro.opti.android.domain.model.LoginConfig
import cn.dravotro.opti.android.domain.model.LoginResponse
import cn.dravotro.opti.android.domain.model.LoginUser
import cn.dravotro.opti.android.domain.model.PhoneNumber
import cn.dravotro.opti.android.domain.model.UserProfile
import cn.dravotro.opti.android.domain.model.VerificationConfig
import cn.dravotro.opti.android.domain.model.VerificationResponse

fun PhoneNumber.toApiLoginRequest(): ApiLoginRequest =
    ApiLoginRequest(
        phoneNumber = number
    )

fun Throwable.toLoginResponse(): LoginResponse =
    when {
        // Both too-many-requests and bad-request errors are reported as TooManyRequests, and
        // forbidden as InvalidPhoneNumber; the order matters only in that these checks run before
        // the rethrow.
        isHttpTooManyRequests() || isHttpBadRequest() -> LoginResponse.TooManyRequests
        isHttpForbidden() -> LoginResponse.InvalidPhoneNumber
        else -> throw this
    }

/**
 * The response carries only requestId, so the phone number is passed in and stored beside it for
 * the verification step to send back.
 */
fun ApiLoginResponse.toLoginResponse(phoneNumber: PhoneNumber): LoginResponse =
    LoginResponse.Success(LoginConfig(requestId, phoneNumber))

/**
 * The requestId and phone number must come from the same login call, since both are sent back
 * together with the SMS code.
 */
fun VerificationConfig.toApiVerificationRequest(): ApiVerificationRequest =
    ApiVerificationRequest(
        phoneNumber = loginConfig.phoneNumber.number,
        requestId = loginConfig.requestId,
        code = smsCode,
        version = version
    )

fun Throwable.toVerificationResponse(): VerificationResponse =
    when {
        // Unauthorized and bad-request replies are both treated as a wrong code; other errors
        // propagate.
        isHttpUnauthorized() || isHttpBadRequest() -> VerificationResponse.WrongVerificationCode
        else -> throw this
    }

fun ApiVerificationResponse.toVerificationResponse(): VerificationResponse =
    VerificationResponse.Success(
        LoginUser(
            accessToken = accessToken.toAccessToken()
        )
    )

/**
 * A token value "abc" becomes the header value "Bearer abc".
 */
fun AccessToken.toAuthorization(): String = "Bearer $value"

/**
 * The face-scan and quiz objects are reduced to their completed flags, and the access token is
 * supplied separately because UserProfile does not carry it.
 */
fun UserProfile.toCurrentUser(accessToken: AccessToken): CurrentUser =
    CurrentUser(
        userId = id,
        name = name,
        accessToken = accessToken,
        hasFaceScan = faceScan.completed,
        gender = gender,
        areTermsAccepted = areTermsAccepted,
        isQuizFinished = quiz.completed
    )

fun String.toAccessToken(): AccessToken = AccessToken(this)

/**
 * A null or unrecognised string gives Gender.UNKNOWN. Matching ignores case, so "unknown" and
 * "UNKNOWN" both map to Gender.UNKNOWN.
 */
fun parseGender(gender: String?): Gender =
    if (gender == null) {
        Gender.UNKNOWN
    } else {
        try {
            Gender.valueOf(gender.uppercase())
        } catch (ex: IllegalArgumentException) {
            Gender.UNKNOWN
        }
    }
