/*
 * Binds a plain filter option as a button that shows its value as text; click wiring comes from
 * BaseOptionViewHolder through super.bind.
 */
package cn.dravotro.opti.android.ui.main.framelist.filters

import android.view.View
import android.widget.TextView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.domain.model.FilterOption

class RecommendationFilterOptionViewHolder(
    itemView: View,
    onItemClicked: (View, FilterOption) -> Unit
) :
    BaseOptionViewHolder<FilterOption>(itemView, onItemClicked) {

  override fun bind(item: FilterOption) {
    super.bind(item)
    itemView.findViewById<TextView>(R.id.list_item_filter_button_option_text).run {
      text = item.value
    }
  }
}
