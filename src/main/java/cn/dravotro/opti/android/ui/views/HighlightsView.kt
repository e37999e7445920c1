/*
 * Lays out a list of short text items as wrapping rows of chips, in a recycler list fed by a
 * RecyclerViewAdapter. After XML inflation adds the layout, initListView attaches the adapter and
 * applies a start-aligned grey style. Each later render call updates alignment and style first,
 * then swaps in the new items. The last applied alignment and style are cached in two fields, so
 * the layout manager and the item binder are rebuilt only when a requested value differs.
 */
package cn.dravotro.opti.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.common.recyclerview.NonScrollableRecycleView
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.model.StringViewData

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class HighlightsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val adapter = RecyclerViewAdapter()
    /**
     * Starts as Default, which no caller here passes, so the first setStyle with Grey or Green
     * always registers a binder.
     */
    private var mStyle = ColorStyle.Default
    /**
     * Nullable so that the first setStyle call always differs from it and builds a layout manager,
     * whichever alignment is asked for.
     */
    private var mIsCenter: Boolean? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_highlights, this, true)
        initListView()
    }

    fun render(features: List<StringViewData>, isCenter: Boolean = false, style: ColorStyle = ColorStyle.Grey) {
        // Style is applied before the items are set, so the new binder and layout manager are
        // already in place when setAdapterItems is called.
        setStyle(isCenter, style)
        adapter.setAdapterItems(features)
    }

    private fun initListView() {
        // Because mIsCenter is null and mStyle is Default at this point, this call both builds the
        // flex layout manager and registers the grey binder.
        setStyle(false, ColorStyle.Grey)
        val rv = findViewById<NonScrollableRecycleView>(R.id.view_highlights_rv)
        rv.adapter = adapter
        rv.animation = null
        findViewById<NonScrollableRecycleView>(R.id.view_highlights_rv).suppressLayout(true)
    }

    // Rebuilds the layout manager only when alignment changes and re-registers the binder only when the style changes
    private fun setStyle(isCenter: Boolean = false, style: ColorStyle) {
        if (this.mIsCenter != isCenter) {
            val recycleView = findViewById<NonScrollableRecycleView>(R.id.view_highlights_rv)
            // Rows run left to right and wrap onto a new line when the next item doesn't fit the
            // width.
            val layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }
            when (isCenter) {
                true -> {
                    layoutManager.justifyContent = JustifyContent.CENTER
                }
                false -> {
                    layoutManager.justifyContent = JustifyContent.FLEX_START
                }
            }
            recycleView.layoutManager = layoutManager
            this.mIsCenter = isCenter
        }
        if (mStyle != style) {
            // Registered for StringViewData, the type render passes in, so each item is bound by a
            // FeatureViewBinder carrying the current style.
            adapter.register(StringViewData::class.java, FeatureViewBinder(style))
            mStyle = style
        }
    }

    class FeatureViewHolder(itemView: View) : BaseViewHolder<StringViewData>(itemView) {
        override fun bind(item: StringViewData) {
            super.bind(item)
            val text = itemView.findViewById<TextView>(R.id.view_highlights_item_text)
            // The item's id is the text shown on the chip.
            text.text = item.id
        }
    }

    class FeatureViewBinder(private val style: ColorStyle) :
        BaseViewBinder<StringViewData, FeatureViewHolder>() {
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): FeatureViewHolder {
            // Only Green has its own layout; Grey and Default both use the plain item layout.
            val itemView = when (style) {
                ColorStyle.Green -> inflater.inflate(R.layout.view_highlights_item_green, parent, false)
                else -> inflater.inflate(R.layout.view_highlights_item, parent, false)
            }
            return FeatureViewHolder(itemView)
        }
    }

    enum class ColorStyle {
        Green, Grey, Default
    }
}
