/*
 * Shows a horizontal list of recommended lens cards, or an empty panel when there are none. The
 * layout is inflated into this frame in onFinishInflate. render then puts the recommended lens
 * ahead of the other lenses, shows either the empty panel or the list, and attaches a fresh
 * adapter whose LensViewBinder creates LensViewHolder cards. Card clicks go through the stored
 * onItemClickListener, and setLensSolutionScrollListener reports the list each time scrolling
 * comes to rest.
 */
package cn.dravotro.opti.android.ui.main.myvision

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.model.RecommendedLensViewData
import cn.dravotro.opti.android.ui.model.RecommendedLensesViewData
import cn.dravotro.opti.android.ui.views.HighlightsView
import cn.dravotro.opti.android.util.ImageLoader

class MyVisionLensSolutionView : FrameLayout {

  /**
   * Read only when a card is clicked, so a listener set after render still takes effect; while it
   * is null, clicks do nothing.
   */
  private var onItemClickListener: ((RecommendedLensViewData) -> Unit)? = null

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  )

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context) : this(context, null)

  /**
   * Children exist only after this runs, which the framework does when the view is inflated from
   * XML; every findViewById below depends on it.
   */
  override fun onFinishInflate() {
    super.onFinishInflate()
    View.inflate(
      context, R.layout.my_vision_lens_solution, this
    )
  }

  /**
   * Each call adds another listener, so calling twice reports every stop twice. The callback gets
   * the list only when the state turns idle, not on every scroll step.
   */
  fun setLensSolutionScrollListener(onScrollState: (RecyclerView) -> Unit) {
    this.findViewById<RecyclerView>(R.id.my_vision_lens_solution_recycle_view)
      .addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
          super.onScrollStateChanged(recyclerView, newState)

          if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onScrollState.invoke(recyclerView)
          }
        }
      })
  }

  fun setOnItemCLickListener(listener: (RecommendedLensViewData) -> Unit) {
    onItemClickListener = listener
  }

  fun render(
    imageLoader: ImageLoader,
    lensData: RecommendedLensesViewData
  ) {
    // The recommended lens, if not null, comes first: recommendedLens A with otherLenses [B, C]
    // gives [A, B, C], and a null recommendedLens gives [B, C].
    val list = listOfNotNull(lensData.recommendedLens) + lensData.otherLenses

    val emptyView = this.findViewById<ConstraintLayout>(R.id.my_vision_lens_solution_empty)
    emptyView.setItIsVisible(list.isEmpty())

    val recyclerView = this.findViewById<RecyclerView>(R.id.my_vision_lens_solution_recycle_view)
    recyclerView.setItIsVisible(list.isNotEmpty())
    // On an empty list the old adapter and its items stay attached and are only hidden.
    if (list.isNotEmpty()) {
      // A new adapter is built on every render and replaces the previous one; the click lambda
      // reads the field instead of capturing the current listener.
      val adapter =
        RecyclerViewAdapter().apply {
          register(
            RecommendedLensViewData::class.java,
            LensViewBinder(imageLoader) { _, data ->
              this@MyVisionLensSolutionView.onItemClickListener?.invoke(data)
            }
          )
        }

      this.findViewById<RecyclerView>(R.id.my_vision_lens_solution_recycle_view)
        .run {
          layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
          this.adapter = adapter
        }
      adapter.setAdapterItems(list)
    }
  }

  /**
   * Fills one lens card: two images through the shared imageLoader, the text fields from the
   * item's brand and iconic properties, and the highlights view.
   */
  private class LensViewHolder(
    private val imageLoader: ImageLoader,
    itemView: View,
    onItemClicked: (View, RecommendedLensViewData) -> Unit
  ) : BaseViewHolder<RecommendedLensViewData>(itemView, onItemClicked) {
    override fun bind(item: RecommendedLensViewData) {
      super.bind(item)
      imageLoader.loadImage(
        itemView.findViewById<ImageView>(R.id.len_solution_brand_img),
        item.brandImage
      )
      imageLoader.loadImage(
        itemView.findViewById<ImageView>(R.id.len_solution_lens_img),
        item.normalImage
      )
      // Brand and series are joined with no separator, so brand "Lux" and series "Pro" show as
      // "LuxPro".
      itemView.findViewById<TextView>(R.id.len_solution_lens_brand).text =
        item.brand + item.series
      itemView.findViewById<TextView>(R.id.len_solution_lens_desc).text =
        item.refractionIconicProperties.name
      itemView.findViewById<TextView>(R.id.len_solution_lens_feature_brand).text = item.brand
      itemView.findViewById<TextView>(R.id.len_solution_lens_feature_refraction).text =
        item.refractionIconicProperties.description
      itemView.findViewById<TextView>(R.id.len_solution_lens_feature_coating).text =
        item.coatingIconicProperties.description

      itemView.findViewById<HighlightsView>(R.id.len_solution_lens_highlights)
        .render(item.highlights, true)
    }
  }

  /**
   * Inflates the card layout without attaching it, since the RecyclerView does that, and gives
   * each new holder the same loader and click callback.
   */
  private class LensViewBinder(
    val imageLoader: ImageLoader,
    val onItemClicked: ((View, RecommendedLensViewData) -> Unit)
  ) : BaseViewBinder<RecommendedLensViewData, LensViewHolder>() {

    override fun createViewHolder(
      inflater: LayoutInflater,
      parent: ViewGroup
    ): LensViewHolder {
      return LensViewHolder(
        imageLoader,
        inflater.inflate(R.layout.my_vision_lens_solution_item, parent, false),
        onItemClicked
      )
    }
  }
}
