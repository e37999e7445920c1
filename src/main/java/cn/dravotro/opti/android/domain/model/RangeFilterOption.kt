/*
 * Holds a numeric range filter as fixed bounds plus a chosen sub-range. Each select call returns a
 * changed copy, and the option counts as selected once either chosen end differs from its bound.
 */
package cn.dravotro.opti.android.domain.model

data class RangeFilterOption(
    val minValue: Int,
    val maxValue: Int,
    val selectedMinValue: Int,
    val selectedMaxValue: Int,
) : BaseOption {
    /**
     * Starts with the whole range chosen, so selected is false until an end moves; for example,
     * (0, 100) gives id "0-100".
     */
    constructor(
        minValue: Int,
        maxValue: Int
    ) :
            this(minValue, maxValue, minValue, maxValue)

    override val selected: Boolean
        get() = selectedMinValue != minValue || selectedMaxValue != maxValue

    override val id: String
        get() = "$minValue-$maxValue"

    fun selectMinValue(value: Int): RangeFilterOption = copy(selectedMinValue = value)
    fun selectMaxValue(value: Int): RangeFilterOption = copy(selectedMaxValue = value)

    val latestMinValue: Int get() =
        if (selectedMinValue == minValue) minValue else selectedMinValue

    val latestMaxValue: Int get() =
        if (selectedMaxValue == maxValue) maxValue else selectedMaxValue
}
