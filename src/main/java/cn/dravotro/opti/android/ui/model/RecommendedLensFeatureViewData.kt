/*
 * Carries an icon and a list of feature strings through a Parcel, writing and reading them in the
 * same order.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

data class RecommendedLensFeatureViewData(
  val icon: String,
  val features: List<String>,
) : Parcelable {

  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.createStringArrayList()!!
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(icon)
    // Read back by createStringArrayList, which yields a list with the same elements in order.
    parcel.writeStringList(features)
  }

  /**
   * Zero means no file descriptors are among the written contents.
   */
  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<RecommendedLensFeatureViewData> {
    override fun createFromParcel(parcel: Parcel): RecommendedLensFeatureViewData {
      return RecommendedLensFeatureViewData(parcel)
    }

    override fun newArray(size: Int): Array<RecommendedLensFeatureViewData?> {
      return arrayOfNulls(size)
    }
  }
}
