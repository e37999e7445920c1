/*
 * Renders one lens card from RecommendedLensItemViewData. The card's children come from a layout
 * that is inflated into it in onFinishInflate, so every findViewById here depends on the card
 * being inflated from XML. render switches between the prescribed-lens and no-lens sections, fills
 * texts, price and images, and passes the reasons to a flexbox-arranged nested list.
 */
package cn.dravotro.opti.android.ui.lens

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.PriceView
import cn.dravotro.opti.android.ui.common.recyclerview.NonScrollableRecycleView
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.model.LensRecommendationReasonViewData
import cn.dravotro.opti.android.ui.model.RecommendedLensItemViewData
import cn.dravotro.opti.android.ui.views.HighlightsView
import cn.dravotro.opti.android.util.ImageLoader

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class PrescribedLensItemView : CardView {
  /**
   * There is one adapter per card, reused across renders; setupReasons registers its binder and
   * attaches it to the reasons list.
   */
  private val reasonsAdapter = RecyclerViewAdapter()

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  override fun onFinishInflate() {
    super.onFinishInflate()
    (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).run {
      // attachToRoot is true, so the layout's views become children of this card.
      inflate(R.layout.view_lens_selection_item, this@PrescribedLensItemView, true)
    }
  }

  fun setOnDetailClickedListener(onDetailClicked: View.OnClickListener) {
    findViewById<TextView>(R.id.lens_detail_text)
        .setOnClickListener(onDetailClicked)
  }

  fun render(imageLoader: ImageLoader, viewData: RecommendedLensItemViewData) {
    // isSelected lets state-list drawables in the card reflect the selection.
    isSelected = viewData.selected
    findViewById<ConstraintLayout>(R.id.lens_recommendation_reason_container)
        .visibility = if (viewData.isRecommended) View.VISIBLE else View.GONE
    // The prescribed and no-lens sections are exclusive: isNoLens shows exactly one of them.
    findViewById<ConstraintLayout>(R.id.lens_selection_prescribed_lens_container)
        .visibility = if (viewData.isNoLens) View.GONE else View.VISIBLE
    findViewById<ConstraintLayout>(R.id.lens_selection_no_lens_container)
        .visibility = if (viewData.isNoLens) View.VISIBLE else View.GONE
    findViewById<TextView>(R.id.lens_title_tv).text = viewData.brandName
    // The brand name goes into both titles because either section may be the visible one.
    findViewById<TextView>(R.id.lens_no_lens_title_tv).text = viewData.brandName
    findViewById<TextView>(R.id.lens_coating_tv).text = viewData.coatingName
    findViewById<TextView>(R.id.lens_refraction_tv).text = viewData.refraction
    findViewById<TextView>(R.id.lens_refraction_usecase_tv).text = viewData.refractionUsage
    findViewById<TextView>(R.id.lens_coating_tv).text = viewData.coatingName
    findViewById<PriceView>(R.id.lens_price_tv).renderLens(viewData.price, viewData.discountPrice)
    findViewById<TextView>(R.id.lens_price_tag_text_tv).setItIsVisible(viewData.customized)
    imageLoader.loadImage(findViewById<ImageView>(R.id.lens_branch_icon_iv), viewData.brandImageUrl)
    // A selected item gets its selected-state image, e.g. selected=true loads
    // lensSelectedImageUrl.
    imageLoader.loadImage(findViewById<ImageView>(R.id.lens_image_im), if (viewData.selected) viewData.lensSelectedImageUrl else viewData.lensImageUrl)
    // Setup runs while the adapter holds no items, so on a first render it happens before any
    // reasons are set; setAdapterItems below then fills the configured list.
    if (reasonsAdapter.itemCount == 0) {
      setupReasons(imageLoader)
    }
    findViewById<HighlightsView>(R.id.lens_features_rv).render(viewData.features)
    reasonsAdapter.setAdapterItems(viewData.recommendReasons)
  }

  private fun setupReasons(imageLoader: ImageLoader) {
    // Reasons flow left to right in wrapping rows, top-aligned, with free space spread evenly.
    findViewById<NonScrollableRecycleView>(R.id.lens_recommendation_reasons_rv).layoutManager = FlexboxLayoutManager(context).apply {
      flexDirection = FlexDirection.ROW
      alignItems = AlignItems.FLEX_START
      justifyContent = JustifyContent.SPACE_EVENLY
    }
    reasonsAdapter.register(
        LensRecommendationReasonViewData::class.java,
        LensRecommendationReasonViewBinder(imageLoader)
    )
    findViewById<NonScrollableRecycleView>(R.id.lens_recommendation_reasons_rv).adapter = reasonsAdapter
    // This suppresses the nested list's layout and scroll calls and drops its touch events.
    findViewById<NonScrollableRecycleView>(R.id.lens_recommendation_reasons_rv).suppressLayout(true)
  }

}
