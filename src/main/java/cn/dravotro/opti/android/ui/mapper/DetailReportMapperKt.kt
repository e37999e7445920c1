/*
 * Extension functions that turn report domain values into list item view data. A value row holds
 * two cells, left and right, each formatted from a localised number plus its unit, or a dash when
 * there is no number. Text rows come in two forms: ReportValueData gives a dash for a null value,
 * while ReportTextData returns no row at all for an empty value.
 */
package cn.dravotro.opti.android.ui.mapper

import cn.dravotro.opti.android.domain.model.ReportData
import cn.dravotro.opti.android.domain.model.ReportTextData
import cn.dravotro.opti.android.domain.model.ReportValueData
import cn.dravotro.opti.android.ui.model.DetailReportListItemCellData
import cn.dravotro.opti.android.ui.model.DetailReportListItemTextData
import cn.dravotro.opti.android.ui.model.DetailReportListItemValueData
import cn.dravotro.opti.android.util.LocaleUtil

/**
 * Both cells share the same noFraction flag. The row's subtitle and highlight come from the
 * ReportData itself, not from its cells.
 */
fun ReportData.toDetailReportListValueData(
    title: String,
    noFraction: Boolean = false,
): DetailReportListItemValueData {

    return DetailReportListItemValueData(
        title,
        subtitle = description,
        cell1 = left.toDetailReportListCellData(noFraction),
        cell2 = right.toDetailReportListCellData(noFraction),
        highlighted = highlighted
    )
}

fun ReportValueData.toDetailReportListCellData(
    noFraction: Boolean
): DetailReportListItemCellData {

    // Any null result, for example a missing value, is shown as "--" without the unit.
    val localisedValue = LocaleUtil.localiseNumberForDetailReport(value, noFraction)

    val valueText = if (localisedValue == null) {
        "--"
    } else {
        // The unit is appended with no separator, so "1.25" with unit "D" shows as "1.25D".
        localisedValue + unit
    }

    // The cell's id is its display text.
    return DetailReportListItemCellData(
        id = valueText,
        subtitle = description,
        highlighted = highlighted
    )
}

fun ReportValueData.toDetailReportListTextData(
    title: String
): DetailReportListItemTextData {
    // Unlike the cell mapper, the value is not localised, and a null value still yields a row
    // showing "--".
    return DetailReportListItemTextData(
        title,
        subtitle = description,
        text = value?.let { "$it$unit" } ?: "--",
        highlighted = highlighted
    )
}

fun ReportTextData.toDetailReportListTextData(title: String): DetailReportListItemTextData? {
    // Only a truly empty value drops the row: a blank string of spaces still produces an item.
    if (value.isEmpty()) {
        return null
    } else {
        return DetailReportListItemTextData(
            title,
            subtitle = description,
            text = "$value$unit",
            highlighted = highlighted
        )
    }
}
