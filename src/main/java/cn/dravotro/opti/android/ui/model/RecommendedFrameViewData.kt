/*
 * Wraps a frame and a mutable AR support flag as a parcelable list item; writing and reading must
 * keep the same order, frame first, then flag.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcel
import android.os.Parcelable

import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

data class RecommendedFrameViewData(
  val frame: FrameViewData,
  var arSupported: Boolean = false,
): BaseListItem, Parcelable {

  /**
   * Delegates to the frame, so list identity follows the frame.
   */
  override val id: String
    get() = frame.id

  // The frame is written inline, without its class name.
  constructor(parcel: Parcel) : this(
    FrameViewData.CREATOR.createFromParcel(parcel),
    parcel.readInt() != 0
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    frame.writeToParcel(parcel, 0)
    // Stored as 1 or 0; the Parcel constructor treats any nonzero int as true.
    parcel.writeInt(if(arSupported) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<RecommendedFrameViewData> {
    override fun createFromParcel(parcel: Parcel): RecommendedFrameViewData {
      return RecommendedFrameViewData(parcel)
    }

    override fun newArray(size: Int): Array<RecommendedFrameViewData?> {
      return arrayOfNulls(size)
    }
  }

}
