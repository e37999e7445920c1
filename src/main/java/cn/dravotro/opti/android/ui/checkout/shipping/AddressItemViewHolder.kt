/*
 * Shows one address in a list row and reports taps on its edit icon. The edit listener is set once
 * in init and reads the current item back from the view's tag, so bind() must run before that icon
 * is tapped. Row clicks go to the base class.
 */
package cn.dravotro.opti.android.ui.checkout.shipping

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.domain.model.AddressTag
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.model.AddressDetailViewData

class AddressItemViewHolder constructor(
    itemView: View,
    private val onEditButtonClicked: (AddressDetailViewData) -> Unit,
    val onItemClicked: (View, AddressDetailViewData) -> Unit
) : BaseViewHolder<AddressDetailViewData>(itemView, onItemClicked) {

    /**
     * The listener is registered once per holder, not per bind, and does not capture an item, so
     * it stays correct when the row is rebound.
     */
    init {
        itemView.findViewById<ImageView>(R.id.address_item_edit_image).setOnClickListener {
            // The bound item is stored in the view's tag by bind()
            val addressViewData = itemView.tag as AddressDetailViewData
            onEditButtonClicked(addressViewData)
        }
    }

    override fun bind(item: AddressDetailViewData) {
        super.bind(item)
        // The tag is replaced on every bind, so a recycled row's edit tap reports the newly bound
        // address.
        itemView.tag = item
        itemView.findViewById<TextView>(R.id.address_item_name).text = item.fullName
        itemView.findViewById<TextView>(R.id.address_item_phone).text = item.contactPhoneNumber.number
        itemView.findViewById<TextView>(R.id.address_item_address).text =
            "${item.province} ${item.city} ${item.addressLine1}"
        // The default flag is visible only for PRIMARY addresses.
        itemView.findViewById<TextView>(R.id.address_item_default_flag).setItIsVisible(
            item.tag == AddressTag.PRIMARY
        )
        itemView.findViewById<ImageView>(R.id.address_item_checked_image).isSelected = item.selected
    }
}
