/*
 * Carries the data for a WeChat share and implements Parcelable by hand: writeToParcel writes the
 * fields in a fixed order, and Creator reads them back in that same order, so the two must change
 * together.
 */
package cn.dravotro.opti.android.domain.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class WeChatShareViewData(
  val url: String,
  val title: String = "",
  val description: String = "",
  val shareType: ShareType,
  val bitmap: Bitmap? = null,
  val logo: Bitmap? = null,
  val scene: Int = 0
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(url)
    parcel.writeString(title)
    parcel.writeString(description)
    // The enum is stored by name and restored with valueOf, so a renamed constant makes reading
    // fail.
    parcel.writeString(shareType.name)
    // Each nullable bitmap is preceded by an int flag, 1 if present and 0 if absent, which the
    // reader checks before decoding.
    if (bitmap != null) {
      parcel.writeInt(1)
      bitmap.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    if (logo != null) {
      parcel.writeInt(1)
      logo.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeInt(scene)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<WeChatShareViewData> {
    override fun createFromParcel(parcel: Parcel): WeChatShareViewData {
      return WeChatShareViewData(
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          ShareType.valueOf(parcel.readString()!!),
          if (parcel.readInt() != 0) Bitmap.CREATOR.createFromParcel(parcel) else null,
          if (parcel.readInt() != 0) Bitmap.CREATOR.createFromParcel(parcel) else null,
          parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<WeChatShareViewData?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    /**
     * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism requires.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<WeChatShareViewData> = Creator()
  }
}
