/*
 * Key-value filter choice with an optional icon and mutable selection state, parcelable for
 * Android bundles.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FilterOption(
    val key: String,
    val value: String,
    val icon: String? = null,
    override var selected: Boolean = false,
    var selectedValue: String? = null
) : BaseOption, Parcelable {

    /**
     * Id mirrors key, so options with equal keys share an id.
     */
    override val id: String
        get() = key
}
