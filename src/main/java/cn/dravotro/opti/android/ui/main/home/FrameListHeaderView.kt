/*
 * Header for a list of frames: two tabs switch between optical and sunglasses, a horizontal row
 * offers sort options, and a button opens filters. Content is inflated only in onFinishInflate,
 * which runs when the view comes from XML. setHeaderViewListener must then store the three
 * callbacks and build the sort list, tabs and click handlers. render pushes state into those views
 * afterwards. User taps flow back out through the stored callbacks.
 */
package cn.dravotro.opti.android.ui.main.home

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.domain.model.FrameListHeaderViewData
import cn.dravotro.opti.android.domain.model.FrameModelType
import cn.dravotro.opti.android.domain.model.RecommendationSortOption
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.util.ImageLoader
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FrameListHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Null until setHeaderViewListener runs, so events before that are dropped.
     */
    private var onFrameTypeChanged: ((FrameModelType) -> Unit)? = null
    private var onSortOptionClicked: ((RecommendationSortOption) -> Unit)? = null
    private var onFilterClicked: (() -> Unit)? = null

    /**
     * Created once by initList; while it is null, render skips the sort items.
     */
    private var adapterSorting: RecyclerViewAdapter? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        val inflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        // Attaches the layout to this view, so findViewById on this view reaches its children.
        inflater.inflate(R.layout.view_frame_list_header, this, true)
    }

    /**
     * Can be called again: the callbacks are replaced each time, but the list and tab listener are
     * built only on the first call. They read these fields when an event fires, so they use the
     * newest callbacks.
     */
    fun setHeaderViewListener(
        imageLoader: ImageLoader,
        onFrameTypeChanged: (FrameModelType) -> Unit,
        onSortOptionClicked: (RecommendationSortOption) -> Unit,
        onFilterClicked: () -> Unit,
    ) {
        this.onFrameTypeChanged = onFrameTypeChanged
        this.onSortOptionClicked = onSortOptionClicked
        this.onFilterClicked = onFilterClicked
        initList(imageLoader)
    }

    fun render(data: FrameListHeaderViewData) {
        findViewById<TextView>(R.id.frame_list_header_filters)
            .apply { isSelected = data.hasFilter }

        // Example: SUNGLASSES selects tab 1, and OPTICAL or any other type selects tab 0. If the
        // selection changes, onTabSelected fires, so onFrameTypeChanged can run during render.
        findViewById<TabLayout>(R.id.frame_list_header_tabs).let {
            val tabPosition =
                if (data.frameModelType == FrameModelType.SUNGLASSES) {
                    OPTION_TAB_POSITION_SUNGLASSES
                } else {
                    OPTION_TAB_POSITION_OPTICAL
                }

            // Throws if the layout has no tab at that position.
            it.selectTab(it.getTabAt(tabPosition)!!)
        }

        // Does nothing until setHeaderViewListener has created the adapter.
        adapterSorting?.setAdapterItems(data.sortingOptions)
    }

    private fun initList(imageLoader: ImageLoader) {
        if (adapterSorting == null) {
            // The click lambda reads the onSortOptionClicked field at click time, not when the
            // lambda is created.
            adapterSorting = RecyclerViewAdapter().apply {
                register(
                    RecommendationSortOption::class.java,
                    SortingItemsBinder(imageLoader) { _, item ->
                        onSortOptionClicked?.invoke(item)
                    }
                )
            }

            findViewById<RecyclerView>(R.id.frame_list_header_sorting_rv).apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = adapterSorting
                animation = null
            }

            // init tabs
            for (i in 0..1) {
                val tab = findViewById<TabLayout>(R.id.frame_list_header_tabs).getTabAt(i)!!
                tab.setCustomView(R.layout.tab_item_frame_list_types)
                tab.customView!!.findViewById<TextView>(R.id.tab_item_text).apply {
                    this.text = tab.text
                }

                // The first tab is styled as selected here, because the selection listener is
                // added only after this loop.
                if (i == 0) {
                    val textView = tab.customView!!.findViewById<TextView>(R.id.tab_item_text)
                    setTabItem(textView, true)
                }
            }

            // set tab selected listener
            findViewById<TabLayout>(R.id.frame_list_header_tabs).addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        val textView = tab.customView!!.findViewById<TextView>(R.id.tab_item_text)
                        setTabItem(textView, false)
                    }

                    override fun onTabSelected(tab: TabLayout.Tab) {
                        val textView = tab.customView!!.findViewById<TextView>(R.id.tab_item_text)
                        setTabItem(textView, true)
                        // Position 0 maps to OPTICAL and any other position maps to SUNGLASSES,
                        // mirroring the mapping in render.
                        onFrameTypeChanged?.invoke(
                            when (tab.position) {
                                OPTION_TAB_POSITION_OPTICAL -> FrameModelType.OPTICAL
                                else -> FrameModelType.SUNGLASSES
                            }
                        )
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)

                    }

                    // Reselecting the current tab does nothing, so render choosing the tab that is
                    // already selected fires no callback.
                    override fun onTabReselected(tab: TabLayout.Tab) {

                    }
                }
            )
        }

        // Outside the one-time block, so each call replaces the filter listener with one that
        // holds the callback passed this time.
        onFilterClicked?.let {
            findViewById<TextView>(R.id.frame_list_header_filters).setOnClickListener(
                FilterClickListener(it)
            )
        }
    }

    /**
     * A selected tab is bold in primaryLight, and an unselected one is regular weight in
     * greyBackgroundEditText.
     */
    private fun setTabItem(view: TextView, isSelected: Boolean) {
        if (isSelected) {
            view.setTypeface(Typeface.DEFAULT_BOLD)
            view.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.primaryLight,
                    null
                )
            )
        } else {
            view.setTypeface(Typeface.DEFAULT)
            view.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.greyBackgroundEditText,
                    null
                )
            )
        }
    }

    /**
     * Builds sort-option rows from list_item_frame_list_header_sorting and gives each holder the
     * loader and the click callback.
     */
    class SortingItemsBinder(
        private val imageLoader: ImageLoader,
        private val onItemClicked: (View, RecommendationSortOption) -> Unit
    ) : BaseViewBinder<RecommendationSortOption, SortingViewHolder>() {
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): SortingViewHolder =
            SortingViewHolder(
                inflater.inflate(R.layout.list_item_frame_list_header_sorting, parent, false),
                imageLoader,
                onItemClicked,
            )
    }

    class SortingViewHolder(
        val view: View,
        private val imageLoader: ImageLoader,
        onItemClicked: (View, RecommendationSortOption) -> Unit
    ) : BaseViewHolder<RecommendationSortOption>(view, onItemClicked) {
        /**
         * Title text and selected state always come from the item. The icon view is updated only
         * when the option has an icon.
         */
        override fun bind(item: RecommendationSortOption) {
            super.bind(item)

            view.findViewById<TextView>(R.id.frame_list_header_sorting_title).apply {
                text = item.text
                isSelected = item.selected
            }

            item.icon?.let {
                view.findViewById<ImageView>(R.id.frame_list_header_sorting_icon).apply {
                    isSelected = item.selected
                    imageLoader.loadImage(this, it)
                }
            }
        }
    }

    /**
     * Tab positions shared by render and the tab listener; they must match the tab order in
     * view_frame_list_header.
     */
    companion object {
        private const val OPTION_TAB_POSITION_OPTICAL = 0
        private const val OPTION_TAB_POSITION_SUNGLASSES = 1
    }

}
