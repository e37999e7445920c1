/*
 * Checks the mapping between recommendation filters and the query map sent for them. Selected
 * options become key and value entries, a price range becomes minPrice and maxPrice entries, and
 * the API filter is converted with its blank options removed.
 */
package cn.dravotro.opti.android.data.mapper

import cn.dravotro.opti.android.data.model.ApiFilterOption
import cn.dravotro.opti.android.data.model.ApiRecommendationFilter
import cn.dravotro.opti.android.domain.model.FilterOption
import cn.dravotro.opti.android.domain.model.RangeFilterOption
import cn.dravotro.opti.android.domain.model.RecommendationFilter
import org.junit.Assert.assertEquals
import org.junit.Test

class RecommendationFiltersExtensionsTest {

    @Test
    fun `selected options become query entries, several of one filter packed into one`() {
        val brand = RecommendationFilter("button", "Brand", "brand", listOf(
            FilterOption("a", "A", selected = true), FilterOption("b", "B"), FilterOption("c", "C", selected = true)))
        val colour = RecommendationFilter("color", "Colour", "color", listOf(FilterOption("red", "FF0000")))
        // The colour filter has nothing selected, so it adds no entry. The two brand selections
        // share one map value, "a&brand=c", which reads brand=a&brand=c once it is put after
        // "brand=".
        assertEquals(mapOf("brand" to "a&brand=c"), listOf(brand, colour).toQueryMap())
    }

    @Test
    fun `a price range sends only the bounds that moved`() {
        // The first two numbers are the range's bounds and the last two are the selected values.
        // Only the minimum moved, from 0 to 200, so only minPrice is sent.
        val price = RecommendationFilter("price", "Price", "price", RangeFilterOption(0, 1000, 200, 1000).toPriceFilterOptions())
        assertEquals(mapOf("minPrice" to "200"), listOf(price).toQueryMap())
        val both = price.copy(options = RangeFilterOption(0, 1000, 200, 800).toPriceFilterOptions())
        // When both bounds move, maxPrice is packed into the minPrice entry's value, in the same
        // way as repeated keys.
        assertEquals(mapOf("minPrice" to "200&maxPrice=800"), listOf(both).toQueryMap())
    }

    @Test
    fun `blank options are dropped, and a moved slider comes back as the range it shows`() {
        val price = ApiRecommendationFilter("price", "Price", "price", listOf(ApiFilterOption("minPrice", "399", null),
            ApiFilterOption("maxPrice", "899", null), ApiFilterOption("none", " ", null))).toRecommendationFilter()
        // The option whose value is " " is dropped, leaving only the two bounds.
        assertEquals(listOf("minPrice", "maxPrice"), price.options.map { it.key })
        val moved = price.copy(options = price.toPriceRangeOption().selectMaxValue(600).toPriceFilterOptions())
        // The range read from the API options has bounds 399 and 899, and both selections start
        // there. selectMaxValue(600) moves only the selected maximum.
        assertEquals(RangeFilterOption(399, 899, 399, 600), moved.toPriceRangeOption())
        // hasSelections is true because the maximum moved; the minimum, still at its bound, is not
        // sent.
        assertEquals(true to mapOf("maxPrice" to "600"), listOf(moved).run { hasSelections() to toQueryMap() })
    }
}
