package cn.dravotro.opti.android.data.mapper

import cn.dravotro.opti.android.data.model.ApiPrice
import cn.dravotro.opti.android.domain.model.Price
import cn.dravotro.opti.android.util.LocaleUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import stub.backend.Store

class PriceExtensionsTest {

    @Test
    fun `a sale price counts only when lower and in the same currency, and prices print in yuan without needless decimals`() {
        val sets = Store("http://127.0.0.1/").seed.recommendations[0].frame!!.materialSets
        // There are three cases: seed set 0 as it is, its copy with a lower sale price in USD, and
        // seed set 1.
        val sale = sets[0].let { listOf(it, it.copy(discountedPrice = ApiPrice(1.0, "USD"))) } + sets[1]
        // Only seed set 0's CNY sale of 599 is kept. The USD sale is dropped although its amount
        // is lower, and set 1 has no usable sale.
        assertEquals(listOf(Price(599.0, "CNY"), null, null), sale.map { it.toMaterialSet().discountedPrice })

        val locale = LocaleUtil()
        // 0.125001 rounds to two decimals, giving ¥0.13, while whole amounts print with no
        // decimals at all.
        assertEquals(listOf("¥599", "¥1234.5", "¥0.13", "¥8"),
            listOf(599.0, 1234.5, 0.125001).map { locale.localisePrice(it) } + locale.localisePrice(8.0, "yuan"))
    }
}
