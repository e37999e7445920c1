/*
 * Drives a vertical RecyclerView of CouponViewData through a single adapter. Construction attaches
 * the layout manager and adapter, then calls bindComponent, which must provide localeUtil and
 * spannableBuilder. The coupon binder that uses them and the two button callbacks is registered
 * only in setUseButtonClickListener, so callers set the listeners before calling render.
 */
package cn.dravotro.opti.android.ui.coupon

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.model.CouponViewData
import cn.dravotro.opti.android.util.LocaleUtil
import cn.dravotro.opti.android.util.SpannableBuilder

import javax.inject.Inject

class CouponListViewHelper(
    recyclerView: RecyclerView
) {
    @Inject
    lateinit var localeUtil: LocaleUtil

    @Inject
    lateinit var spannableBuilder: SpannableBuilder

    private var layoutManager: LinearLayoutManager = LinearLayoutManager(
        recyclerView.context,
        RecyclerView.VERTICAL,
        false
    )

    private val adapter =
        RecyclerViewAdapter()

    private var onTransferButtonClicked: ((CouponViewData) -> Unit)? = null

    private var onUseButtonClicked: ((CouponViewData) -> Unit)? = null

    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // With no item animator, replacing the items in render shows no change animations.
        recyclerView.itemAnimator = null
        bindComponent()
    }

    fun setUseButtonClickListener(
        onUseButtonClicked: (CouponViewData) -> Unit,
        onTransferButtonClicked: (CouponViewData) -> Unit
    ) {
        this.onUseButtonClicked = onUseButtonClicked
        this.onTransferButtonClicked = onTransferButtonClicked
        // Each call registers a new CouponViewBinder for CouponViewData. It reads the injected
        // lateinit fields, so it works only if bindComponent in init has set them.
        adapter.register(CouponViewData::class.java, CouponViewBinder(localeUtil, spannableBuilder, onUseButtonClicked, onTransferButtonClicked))
    }

    fun render(items: List<CouponViewData>) {
        adapter.setAdapterItems(items)
    }
}
