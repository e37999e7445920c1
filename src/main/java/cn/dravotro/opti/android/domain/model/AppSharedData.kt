/*
 * Bundles the marketing banner ids with a shopping cart count that observers can watch.
 */
package cn.dravotro.opti.android.domain.model

import androidx.lifecycle.MutableLiveData

data class AppSharedData(
    val marketingBannerIds: MutableList<String>,
    var shoppingCartCount: MutableLiveData<Int>
)
