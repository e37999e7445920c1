/*
 * Converts recommendation filter and count responses from API models into domain models, turning
 * an HTTP unauthorized failure into an ExpiredToken result and rethrowing any other error.
 * Slider-type filters are read as a price range through the "minPrice" and "maxPrice" option keys,
 * and a range can be turned back into two such options. Selected options across all filters are
 * flattened into a query map with one entry per filter, where extra selections are chained into
 * the value.
 */
package cn.dravotro.opti.android.data.mapper

import cn.dravotro.opti.android.data.model.ApiFilterOption
import cn.dravotro.opti.android.data.model.ApiRecommendationCountResponse
import cn.dravotro.opti.android.data.model.ApiRecommendationFilter
import cn.dravotro.opti.android.data.model.ApiRecommendationFiltersResponse
import cn.dravotro.opti.android.data.model.ApiRecommendationSortOption
import cn.dravotro.opti.android.domain.model.FilterOption
import cn.dravotro.opti.android.domain.model.RangeFilterOption
import cn.dravotro.opti.android.domain.model.RecommendationCountResponse
import cn.dravotro.opti.android.domain.model.RecommendationFilter
import cn.dravotro.opti.android.domain.model.RecommendationFiltersResponse
import cn.dravotro.opti.android.domain.model.RecommendationSortOption
import cn.dravotro.opti.android.ui.main.framelist.filters.OptionBinder
import java.util.Locale

fun ApiRecommendationFiltersResponse.toRecommendationFiltersResponse(): RecommendationFiltersResponse = RecommendationFiltersResponse.Success(
    sortKeys.map { it.toRecommendationSortOption() },
    filters.map { it.toRecommendationFilter() }
)

/**
 * Only an unauthorized failure becomes ExpiredToken; every other throwable propagates unchanged to
 * the caller.
 */
fun Throwable.toRecommendationFiltersResponse(): RecommendationFiltersResponse = when (isHttpUnauthorized()) {
    true -> RecommendationFiltersResponse.ExpiredToken
    else -> throw this
}

fun ApiRecommendationSortOption.toRecommendationSortOption(): RecommendationSortOption = RecommendationSortOption(
    text = this.text,
    key = this.key,
    icon = this.icon
)

/**
 * Options whose value is blank are dropped before mapping, so they never reach the domain filter.
 */
fun ApiRecommendationFilter.toRecommendationFilter(): RecommendationFilter = RecommendationFilter(
    type = this.type,
    header = this.header,
    filter = this.filter,
    options = this.options.filter { it.value.isNotBlank() }.map { it.toFilterOption() }
)

fun ApiFilterOption.toFilterOption(): FilterOption = FilterOption(
    key = this.key,
    value = this.value,
    icon = this.icon
)

// region Recommendation Count
fun ApiRecommendationCountResponse.toRecommendationCountResponse(): RecommendationCountResponse = RecommendationCountResponse.Success(
    count = count
)

fun Throwable.toRecommendationCountResponse(): RecommendationCountResponse = when (isHttpUnauthorized()) {
    true -> RecommendationCountResponse.ExpiredToken
    else -> throw this
}
// endregion

// region Slider Helper Functions
fun RecommendationFilter.requiresRangeSupport(): Boolean = type == OptionBinder.Companion.ItemType.SLIDER.type

fun RecommendationFilter.toPriceRangeOption(): RangeFilterOption {
    return RangeFilterOption(
        minValue = options.getIntValueForPriceKey("minPrice"),
        maxValue = options.getIntValueForPriceKey("maxPrice"),
        selectedMinValue = options.getIntSelectedValueForPriceKey("minPrice"),
        selectedMaxValue = options.getIntSelectedValueForPriceKey("maxPrice")
    )
}

/**
 * Falls back to the option's value when selectedValue is null or not an integer, so an untouched
 * slider reports its bound as the selection.
 */
private fun List<FilterOption>.getIntSelectedValueForPriceKey(selectedKey: String): Int {
    val selectedPriceValue = find { it.key.toLowerCase(Locale.getDefault()) == selectedKey.toLowerCase(Locale.getDefault()) }
    return selectedPriceValue?.selectedValue?.toIntOrNull() ?: getIntValueForPriceKey(selectedKey)
}

/**
 * Keys are matched case-insensitively; a missing key or non-numeric value yields Int.MIN_VALUE.
 */
private fun List<FilterOption>.getIntValueForPriceKey(selectedKey: String): Int {
    val selectedPriceValue = find { it.key.toLowerCase(Locale.getDefault()) == selectedKey.toLowerCase(Locale.getDefault()) }
    return selectedPriceValue?.value?.toIntOrNull() ?: Int.MIN_VALUE
}
// endregion

fun List<RecommendationFilter>.hasSelections(): Boolean {
    // An empty list, or filters with no options, gives false.
    return this.flatMap { it.options }.map { it.selected }.any { it }
}

fun List<RecommendationFilter>.toQueryMap(): Map<String, String> {
    // mapNotNull drops filters with no selected option, and toMap keeps the last value if two
    // filters produce the same key.
    return mapNotNull { filter ->
        val selectedOptions = filter.options.filter { it.selected }
        when (selectedOptions.isNotEmpty()) {
            true -> {
                val firstSelectedOption = selectedOptions.first()
                // For a plain filter "brand" with selected options keyed a and b, this yields
                // "brand" to "a&brand=b"; for a slider with both bounds selected, "minPrice" to
                // "10&maxPrice=50".
                firstSelectedOption.getKeyForOption(filter) to selectedOptions.subList(1, selectedOptions.size)
                    .fold(initial = "${firstSelectedOption.getValueForOption(filter)}") { accum, next ->
                        "$accum&${next.getKeyForOption(filter)}=${next.getValueForOption(filter)}"
                    }
            }
            false -> null
        }
    }.toMap()
}

/**
 * Slider options send their selected value, or their bound if none; other filters send the
 * option's own key as the value.
 */
private fun FilterOption.getValueForOption(filter: RecommendationFilter): String = when (filter.requiresRangeSupport()) {
    true -> selectedValue ?: value
    false -> this.key
}

/**
 * Slider options carry their own key as the parameter name; other filters all use the filter's
 * name.
 */
private fun FilterOption.getKeyForOption(filter: RecommendationFilter): String = when (filter.requiresRangeSupport()) {
    true -> this.key
    false -> filter.filter
}

fun RangeFilterOption.toPriceFilterOptions(): List<FilterOption> {
    val minPriceKey = "minPrice"
    val maxPriceKey = "maxPrice"

    val minPriceValue = FilterOption(
        key = minPriceKey,
        value = minValue.toString(),
        selected = selectedMinValue != minValue,
        selectedValue = when (selectedMinValue != minValue) {
            true -> selectedMinValue.toString()
            else -> null
        }
    )

    val maxPriceValue = FilterOption(
        key = maxPriceKey,
        value = maxValue.toString(),
        selected = selectedMaxValue != maxValue,
        selectedValue = when (selectedMaxValue != maxValue) {
            true -> selectedMaxValue.toString()
            else -> null
        }
    )

    return listOf(minPriceValue, maxPriceValue)
}
