/*
 * Binds a price range filter option to a two-thumb slider and shows the current low and high
 * bounds as currency text. Two live data holders carry thumb positions to the labels while the
 * user drags. The click callback runs only when a drag ends, and it receives the option returned
 * by selectMinValue or selectMaxValue. Each bind rebuilds both thumbs and tags them, so that a
 * release can be matched to the right bound.
 */
package cn.dravotro.opti.android.ui.main.framelist.filters

import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.domain.model.RangeFilterOption

import io.apptik.widget.MultiSlider

class RecommendationFilterOptionSliderViewHolder(
    itemView: View,
    private val onItemClicked: (View, RangeFilterOption) -> Unit
) : BaseOptionViewHolder<RangeFilterOption>(itemView, onItemClicked) {

  /**
   * Written on every thumb move; the observers registered in bind copy each new value into the
   * matching label.
   */
  private val minValue = MutableLiveData<Int>()
  private val maxValue = MutableLiveData<Int>()

  override fun bind(item: RangeFilterOption) {
    super.bind(item)

    // The observers are tied to the hosting activity's lifecycle, not to this holder, so clearing
    // them first stops observers from earlier binds from piling up when the holder is reused; the
    // cast throws if the context is not an AppCompatActivity.
    minValue.removeObservers(itemView.context as AppCompatActivity)
    maxValue.removeObservers(itemView.context as AppCompatActivity)
    minValue.observe(itemView.context as AppCompatActivity, Observer {
      itemView.findViewById<TextView>(R.id.list_item_filter_slider_option_minvalue_textview).text =
          it.getCurrencyString()
    })
    maxValue.observe(itemView.context as AppCompatActivity, Observer {
      itemView.findViewById<TextView>(R.id.list_item_filter_slider_option_maxvalue_textview).text =
          it.getCurrencyString()
    })

    // Seeds the labels with the option's last chosen bounds before the user touches the slider.
    minValue.value = item.latestMinValue
    maxValue.value = item.latestMaxValue

    itemView.findViewById<MultiSlider>(R.id.list_item_filter_slider_option_slider).apply {
      min = item.minValue
      max = item.maxValue
      // With this step, thumbs move in increments of 100 between item.minValue and item.maxValue.
      step = 100
      setPadding(42, 0, 42, 0)

      // Index 0 updates the low label and any other index updates the high label; this only
      // changes the text and does not invoke the callback.
      setOnThumbValueChangeListener { multiSlider, thumb, thumbIndex, value ->
        when (thumbIndex) {
          0 -> minValue.value = value
          else -> maxValue.value = value
        }
      }

      setOnTrackingChangeListener(object : MultiSlider.OnTrackingChangeListener {
        override fun onStartTrackingTouch(
            multiSlider: MultiSlider?,
            thumb: MultiSlider.Thumb?,
            value: Int
        ) {
          // no-op
        }

        override fun onStopTrackingTouch(
            multiSlider: MultiSlider,
            thumb: MultiSlider.Thumb?,
            value: Int
        ) {
          // Thumbs are matched by tag rather than by index, so a thumb without a tag is ignored on
          // release.
          when (thumb?.tag) {
            minThumbTag -> onItemClicked.invoke(itemView, item.selectMinValue(value))
            maxThumbTag -> onItemClicked.invoke(itemView, item.selectMaxValue(value))
          }
        }
      })

      // Replaces the existing thumbs with new ones at the last selected values and re-tags them,
      // because the release handler relies on those tags.
      removeThumb(1)
      addThumbOnPos(1, item.latestMaxValue)
      getThumb(1).apply {
        tag = maxThumbTag
      }

      removeThumb(0)
      addThumbOnPos(0, item.latestMinValue)
      getThumb(0).apply {
        tag = minThumbTag
      }
    }
  }

  /**
   * Formats the number through the recommendations_filter_price string resource, passing this Int
   * as the format argument.
   */
  private fun Int.getCurrencyString(): String {
    return itemView.resources.getString(R.string.recommendations_filter_price, this)
  }

  companion object {
    const val minThumbTag = "minThumb"
    const val maxThumbTag = "maxThumb"
  }
}
