/*
 * Bundles an SMS code, login config and version; the companion offers prefilled and empty code
 * constants.
 */
package cn.dravotro.opti.android.domain.model

data class VerificationConfig(
    val smsCode: String,
    val loginConfig: LoginConfig,
    val version: String
) {
    companion object {
        val PREFILLED_SMS_CODE = "123456"
        val EMPTY_SMS_CODE = ""
    }
}
