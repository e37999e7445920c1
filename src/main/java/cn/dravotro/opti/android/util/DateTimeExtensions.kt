/*
 * Parses, converts and formats date-times, treating every LocalDateTime here as a UTC wall-clock
 * time. Server strings come in through fromServerFormatToDateTime and go out through
 * nowServerTime, both as ISO-8601 instants. The display formatters shift the UTC value into the
 * device's zone before formatting. Countdowns pair orderDiffMills with toOrderCountDownFormat.
 */
package cn.dravotro.opti.android.util

import cn.dravotro.opti.android.R
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

private val DATE_TIME_FORMATTER_FULL: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
private val DATE_TIME_FORMATTER_MONTH_YEAR: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")
private val YEAR_DATE_MONTH: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy.MM.dd")
private val DATE_FORMATTER_PROFILE_DETAILS: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMMM yyyy")

private val DATE_TIME_FORMATTER_DETAIL: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss")

private val UTC_TIME_ZONE: ZoneOffset = ZoneOffset.UTC

/**
 * Input must be an ISO-8601 instant for Instant.parse; null, blank or unparseable input all give
 * LocalDateTime.MIN instead of throwing.
 */
fun String?.fromServerFormatToDateTime(): LocalDateTime {
    return if (this.isNullOrBlank()) LocalDateTime.MIN else {
        return try {
            LocalDateTime.ofInstant(Instant.parse(this), UTC_TIME_ZONE)
        } catch (e: DateTimeParseException) {
            LocalDateTime.MIN
        }
    }
}

fun LocalDateTime.toYearMonthDayFormat(): String {
    // Reads the receiver as UTC and re-expresses it in the device's current zone, so the printed
    // date can differ from the stored one near midnight; the other display formatters below do the
    // same.
    return OffsetDateTime.ofInstant(this.toInstant(UTC_TIME_ZONE), ZoneOffset.systemDefault()).format(YEAR_DATE_MONTH)
}

fun LocalDateTime.toMonthYearFormat(): String {
    return OffsetDateTime.ofInstant(this.toInstant(UTC_TIME_ZONE), ZoneOffset.systemDefault()).format(
        DATE_TIME_FORMATTER_MONTH_YEAR)
}

fun LocalDateTime.toProfileDetailsFormat(): String {
    return OffsetDateTime.ofInstant(this.toInstant(UTC_TIME_ZONE), ZoneOffset.systemDefault()).format(
        DATE_FORMATTER_PROFILE_DETAILS)
}

fun LocalDateTime.toFullFormat(): String {
    return OffsetDateTime.ofInstant(this.toInstant(UTC_TIME_ZONE), ZoneOffset.systemDefault()).format(
        DATE_TIME_FORMATTER_FULL)
}

fun Long.timestampToUtcLocalDateTime(): LocalDateTime {
    return LocalDateTime.ofInstant(Instant.ofEpochMilli(this), UTC_TIME_ZONE)
}

fun nowMillis(): Long {
    // Going through atZone and back gives the same instant, so this is simply the current epoch
    // milliseconds.
    return Instant.now().atZone(UTC_TIME_ZONE).toInstant().toEpochMilli()
}

fun nowLocal(): LocalDateTime {
    // Unlike the other helpers, this gives the device-zone wall time, not UTC.
    return LocalDateTime.now()
}

fun nowServerTime(): String {
    // Gives the current instant as an ISO-8601 string that fromServerFormatToDateTime can parse
    // back.
    return nowMillis().timestampToUtcLocalDateTime().toInstant(UTC_TIME_ZONE).toString()
}

fun LocalDateTime.offsetDays(anotherDate: LocalDateTime): Long {
    // Truncates to whole days, so times 47 hours apart give 169200 / 86400 = 1; abs makes the
    // argument order irrelevant.
    return abs(this.toEpochSecond(UTC_TIME_ZONE) - anotherDate.toEpochSecond(UTC_TIME_ZONE)) / 86400
}

/**
 * Calculates the time remaining until this time plus [maxDiff].
 * @param maxDiff Maximum remaining time in milliseconds. (default: 30 minutes)
 * @return Remaining time in milliseconds.
 */
fun LocalDateTime.orderDiffMills(maxDiff: Long = 30 * 60 * 1000): Long {
    // Example: with the default 30 minutes and a receiver 10 minutes ago, the deadline is 20
    // minutes ahead, giving 1200000; a passed deadline clamps to 0.
    val diff = max(0, this.toInstant(UTC_TIME_ZONE).plusMillis(maxDiff).toEpochMilli() - nowMillis())

    // A positive maxDiff also caps the result, so a receiver in the future cannot yield more than
    // maxDiff.
    return if (maxDiff > 0) min(maxDiff, diff) else diff
}

fun LocalDateTime.nowDiffMills(): Long {
    return nowMillis() - this.toInstant(UTC_TIME_ZONE).toEpochMilli()
}

fun Long.toOrderCountDownFormat(): String {
    // Treats the millis as an offset from the epoch at UTC so HH:mm:ss reads as a duration, e.g.
    // 1200000 gives "00:20:00"; a day or more wraps around.
    return LocalDateTime.ofInstant(Instant.ofEpochMilli(this), UTC_TIME_ZONE).format(DATE_TIME_FORMATTER_DETAIL)
}

/**
 * @return Number of days between the current date and the specified date.
 */
fun LocalDateTime.offsetDays(): Long {
    return offsetDays(nowMillis().timestampToUtcLocalDateTime())
}

fun LocalDateTime.getGreetingTextResource(): Int {
    // Uses the receiver's hour as given, with no zone shift; hours 0 to 5 fall to the else branch.
    return when (this.hour) {
        in 6..8 -> {
            R.string.my_vision_toolbar_greeting_6_8
        }
        in 9..11 -> {
            R.string.my_vision_toolbar_greeting_9_11
        }
        in 12..13 -> {
            R.string.my_vision_toolbar_greeting_12_13
        }
        in 14..17 -> {
            R.string.my_vision_toolbar_greeting_14_17
        }
        in 18..23 -> {
            R.string.my_vision_toolbar_greeting_18_23
        }
        else -> {
            R.string.my_vision_toolbar_greeting_0_5
        }
    }
}
