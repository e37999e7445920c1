/*
 * Normalises phone number input and checks phone numbers, SMS codes and addresses against fixed
 * length and presence rules. toPhoneNumber keeps one leading plus and strips every other
 * non-digit, so isValid then counts mostly digits.
 */
package cn.dravotro.opti.android.ui.mapper

import cn.dravotro.opti.android.domain.model.AddressDetail
import cn.dravotro.opti.android.domain.model.PhoneNumber
import cn.dravotro.opti.android.domain.model.VerificationConfig

private const val VERIFICATION_CODE_NUMBER_DIGITS = 6

private const val MINIMUM_PHONE_NUMBER_DIGITS = 4

private const val MAXIMUM_PHONE_NUMBER_DIGITS = 15

/**
 * Example: " +86 138-0000 " becomes "+861380000".
 */
fun String.toPhoneNumber(): PhoneNumber {
    return PhoneNumber(this).validate()
}

fun PhoneNumber.isValid(): Boolean {
    val digits = number.trim().length
    // The trimmed length includes a leading plus, so "+123" counts as 4 characters and passes.
    return digits in (MINIMUM_PHONE_NUMBER_DIGITS..MAXIMUM_PHONE_NUMBER_DIGITS)
}

fun VerificationConfig.isValid(): Boolean {
    // Only the length is checked: the code must be exactly six characters after trimming, digits
    // or not.
    return smsCode.trim().length == VERIFICATION_CODE_NUMBER_DIGITS
}

fun AddressDetail.isValid(): Boolean {
    return fullname.isNotBlank() && contactPhoneNumber.isValid() &&
            province.isNotBlank() && city.isNotBlank() && addressLine1.isNotBlank()
}

private fun PhoneNumber.validate(): PhoneNumber {
    return PhoneNumber(prefix() + this.numbers())
}

private fun PhoneNumber.prefix(): String {
    // The plus must be the first non-whitespace character, and numbers() removes it along with
    // every other non-digit, so it is added back here.
    val shouldBeginWithPlus = number.trim().firstOrNull() == '+'

    return when {
        shouldBeginWithPlus -> "+"
        else -> ""
    }
}

private fun PhoneNumber.numbers(): String {
    // Only ASCII 0-9 survive, so other digit scripts are removed as well.
    return number.replace(Regex("[^0-9]"), "")
}
