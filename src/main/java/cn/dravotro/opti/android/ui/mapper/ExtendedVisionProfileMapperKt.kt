/*
 * Formatting helpers for the mapper, where dates and numbers equal to a given default come out as
 * blank or "-".
 */
@file:JvmName("ExtendedVisionProfileMapperKt")

package cn.dravotro.opti.android.ui.mapper

import cn.dravotro.opti.android.ui.model.ExtendedProfileSections
import cn.dravotro.opti.android.util.toMonthYearFormat

import java.util.Locale

import org.threeten.bp.LocalDateTime

/**
 * The comparison is by equality, so only an exact match with the default gives "".
 */
fun LocalDateTime.toFormattedDate(default: LocalDateTime) = when (this) {
    default -> {
        ""
    }
    else -> {
        this.toMonthYearFormat()
    }
}

fun ExtendedProfileSections.toId() = toString().toLowerCase(Locale.getDefault())

/**
 * A value of 1.5 against a default of 0.0 gives "1.5".
 */
fun Double.toUiRepresentation(defaultValue: Double): String = when (this) {
    defaultValue -> "-"
    else -> {
        this.toString()
    }
}
