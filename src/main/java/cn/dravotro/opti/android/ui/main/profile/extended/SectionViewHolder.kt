/*
 * Fills one vision profile section row with its background image, title and subtitle. Click
 * handling stays with BaseViewHolder, which receives the callback passed through the constructor.
 */
package cn.dravotro.opti.android.ui.main.profile.extended

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.model.ExtendedProfileSectionViewData

class SectionViewHolder(itemView: View, onItemClicked: (View, ExtendedProfileSectionViewData) -> Unit) :
    BaseViewHolder<ExtendedProfileSectionViewData>(itemView, onItemClicked) {

    override fun bind(item: ExtendedProfileSectionViewData) {
        // The base bind runs first, so its handling of the item is in place before the views are
        // filled.
        super.bind(item)

        // Views are looked up again on every bind rather than cached in fields.
        itemView.findViewById<ImageView>(R.id.profile_section_item_image_background).apply {
            // item.image is used as a drawable resource id, so it must name a valid resource.
            setImageResource(item.image)
        }
        itemView.findViewById<TextView>(R.id.profile_section_item_title).apply {
            text = item.title
        }
        itemView.findViewById<TextView>(R.id.profile_section_item_subtitle).apply {
            text = item.subtitle
        }
    }

}
