/*
 * Formats prices, discounts and report numbers with Chinese-locale NumberFormats. The shared
 * formatters live in the companion, so every instance and caller uses the same objects.
 * localisePrice sets the currency on the shared formatter just before formatting.
 */
package cn.dravotro.opti.android.util

import cn.dravotro.opti.android.domain.model.Price
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocaleUtil @Inject constructor() {
    companion object {
        /**
         * For CNY, 12.0 is formatted as ¥12 and 1234.567 as ¥1234.57; there is no grouping
         * separator.
         */
        val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.CHINA).apply {
            maximumFractionDigits = 2
            minimumFractionDigits = 0
            isGroupingUsed = false
        }

        /**
         * 8.0 is formatted as 8 and 8.25 rounds to one digit.
         */
        val discountNumberFormat: NumberFormat = NumberFormat.getNumberInstance(Locale.CHINA).apply {
            maximumFractionDigits = 1
            minimumFractionDigits = 0
            isGroupingUsed = false
        }

        fun localiseNumberForDetailReport(number: Double?, noFraction: Boolean): String? {
            return number?.let {
                val numberFormat = NumberFormat.getNumberInstance(Locale.CHINA).apply {
                    maximumFractionDigits = if (noFraction) 0 else 2
                    // With noFraction, 1234.56 gives 1,235. Otherwise it gives 1,234.56, and zero
                    // gives 0 rather than 0.00.
                    minimumFractionDigits = if (noFraction || it == 0.0) 0 else 2
                }
                numberFormat.format(it)
            }
        }

        fun isSimplifiedChinese(): Boolean {
            return Locale.getDefault().language == Locale.CHINA.language
        }
    }

    fun discountNumberFormat(number: Double): String {
        return discountNumberFormat.format(number)
    }

    fun localisePrice(number: Double, currencyCode: String = "CNY"): String {
        // Codes that are not three letters fall back to CNY, but a three-letter code that is not a
        // known currency makes Currency.getInstance throw IllegalArgumentException.
        currencyFormat.currency = Currency.getInstance(if (currencyCode.length == 3) currencyCode else "CNY")
        return currencyFormat.format(number)
    }

    fun localisePrice(price: Price): String {
        return localisePrice(price.amount, price.currencyCode)
    }

    fun localiseDiscountPrice(number: Double, currencyCode: String = "CNY"): String {
        // For example, 5.0 gives -¥5.
        return "-" + localisePrice(number, currencyCode)
    }
}
