package cn.dravotro.opti.android.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

/**
 * Loads images from their URLs through Glide.
 */
class ImageLoader(private val requestManager: RequestManager) {

    /**
     * Shows the image at imageUrl in view. A resource id of 0 shows nothing while loading or on
     * error; cornerRadius rounds the corners and useCircleCrop crops to a circle.
     */
    fun loadImage(
        view: ImageView,
        imageUrl: String?,
        @DrawableRes placeholderResId: Int = 0,
        @DrawableRes errorResId: Int = 0,
        cornerRadius: Int = 0,
        useCircleCrop: Boolean = false
    ) {
        var request = requestManager.load(imageUrl).placeholder(placeholderResId).error(errorResId)
        val transformations = listOfNotNull<BitmapTransformation>(
            if (useCircleCrop) CircleCrop() else null,
            if (cornerRadius > 0) RoundedCorners(cornerRadius) else null
        )
        if (transformations.isNotEmpty()) request = request.transform(*transformations.toTypedArray())
        request.into(view)
    }

    /**
     * Hands the loaded bitmap to loadImageSuccessCallback, no larger than imageThumbnailSizeInPx
     * when one is given. Nothing is handed on when loading fails.
     */
    fun loadImage(
        imageUrl: String,
        imageThumbnailSizeInPx: Int = Target.SIZE_ORIGINAL,
        loadImageSuccessCallback: (Bitmap) -> Unit
    ) {
        requestManager.asBitmap().load(imageUrl).override(imageThumbnailSizeInPx)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    loadImageSuccessCallback(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
}
