/*
 * Creates address row view holders from list_item_address and passes both click callbacks to each
 * holder, so edit taps and row taps reach the code that built this binder.
 */
package cn.dravotro.opti.android.ui.checkout.shipping

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.AddressDetailViewData

class AddressItemBinder constructor(
    val onEditButtonClicked: (AddressDetailViewData) -> Unit,
    val onItemClicked: (View, AddressDetailViewData) -> Unit
) : BaseViewBinder<AddressDetailViewData, AddressItemViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): AddressItemViewHolder {
        // The row is inflated with attachToRoot false, so it gets the parent's layout params
        // without being added to the parent here.
        val view = inflater.inflate(R.layout.list_item_address, parent, false)
        return AddressItemViewHolder(view, onEditButtonClicked, onItemClicked)
    }
}
