/*
 * Carries share content and its kind as a Parcelable; parceling writes four strings, with the type
 * stored by enum name, while toWeChatShareViewData adds optional bitmaps and a scene value.
 */
package cn.dravotro.opti.android.domain.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class ShareViewData(
        val url: String,
        val title: String = "",
        val description: String = "",
        val shareType: ShareType
) : Parcelable {
    /**
     * The call is positional: scene comes first here but is passed last to WeChatShareViewData.
     */
    fun toWeChatShareViewData(
            scene: Int = 0,
            bitmap: Bitmap? = null,
            logo: Bitmap? = null
    ): WeChatShareViewData {
        return WeChatShareViewData(url, title, description, shareType, bitmap, logo, scene)
    }

    /**
     * Fields are read in the order writeToParcel writes them; a null string throws, and an unknown
     * type name makes valueOf fail.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            ShareType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(shareType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareViewData> {
        override fun createFromParcel(parcel: Parcel): ShareViewData {
            return ShareViewData(parcel)
        }

        override fun newArray(size: Int): Array<ShareViewData?> {
            return arrayOfNulls(size)
        }
    }
}
