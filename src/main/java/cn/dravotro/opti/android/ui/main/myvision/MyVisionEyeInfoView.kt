/*
 * Shows the left and right eye details inside a LinearLayout that inflates its own layout in
 * onFinishInflate. render hides the view when given null data; otherwise it caches the image
 * loader and eye data, fills each eye's tab with one row per non-empty measure and loads that
 * eye's uncorrected image and tip. switchImage then reuses the cached data to flip the switch icon
 * and both eyes' image and tip between corrected and uncorrected. onFinishInflate must run before
 * render, and render with non-null data before switchImage, or a lateinit property is read unset
 * and throws.
 */
package cn.dravotro.opti.android.ui.main.myvision

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.model.EyeInfoViewData
import cn.dravotro.opti.android.ui.model.UserEyeInfoViewData
import cn.dravotro.opti.android.util.ImageLoader

class MyVisionEyeInfoView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Set only in onFinishInflate; renderTab inflates rows with it, so render before inflation
    // throws.
    private lateinit var layoutInflater: LayoutInflater
    private lateinit var cachedImageLoader: ImageLoader
    // Assigned only when render gets non-null data; switchImage and refreshImage read it, so
    // calling them earlier throws.
    private lateinit var cachedUserEyeInfo: UserEyeInfoViewData

    override fun onFinishInflate() {
        super.onFinishInflate()
        inflate(context, R.layout.view_my_vision_eye_info, this)
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    fun render(
        imageLoader: ImageLoader,
        eyeInfo: UserEyeInfoViewData?,
        onSwitchButtonClickListener: OnClickListener
    ) {
        // With null data the view is hidden, and the cached fields, rows and click listener keep
        // their earlier values.
        val showView = eyeInfo != null
        setItIsVisible(showView)
        if (eyeInfo != null) {
            cachedImageLoader = imageLoader
            cachedUserEyeInfo = eyeInfo
            // The boolean marks the left eye, which makes refreshImage choose leftTip or
            // leftTipCorrected.
            renderTab(findViewById(R.id.my_version_eye_info_left), cachedUserEyeInfo.left, true)
            renderTab(
                findViewById(R.id.my_version_eye_info_right),
                cachedUserEyeInfo.right,
                false
            )
            findViewById<ImageView>(R.id.my_vision_eye_info_switch).run {
                setOnClickListener(onSwitchButtonClickListener)
            }
        }
    }

    // Does not check that render ran; true selects the corrected image and tips and the "on"
    // switch icon.
    fun switchImage(corrected: Boolean) {
        val switchResId = if (corrected) R.drawable.ic_eye_info_switch_on
        else R.drawable.ic_eye_info_switch

        findViewById<ImageView>(R.id.my_vision_eye_info_switch).run {
            setImageResource(switchResId)
        }
        refreshImage(
            findViewById(R.id.my_version_eye_info_left),
            cachedUserEyeInfo.left,
            corrected,
            isLeft = true
        )
        refreshImage(
            findViewById(R.id.my_version_eye_info_right),
            cachedUserEyeInfo.right,
            corrected,
            isLeft = false
        )
    }

    private fun renderTab(parent: View, eyeInfo: EyeInfoViewData, isLeft: Boolean) {
        val container = parent.findViewById<LinearLayout>(R.id.my_vision_eye_info_item_container)
        // Drops rows from an earlier render so repeated calls do not stack duplicates.
        container.removeAllViews()
        // At most four rows, in the order myopia, hyperopia, astigmatism, presbyopia; an empty
        // value skips its row.
        val items = ArrayList<Pair<String, String>>(4)
        if (eyeInfo.myopia.isNotEmpty()) {
            items.add(eyeInfo.myopia to eyeInfo.myopiaLabel)
        }

        if (eyeInfo.hyperopia.isNotEmpty()) {
            items.add(eyeInfo.hyperopia to eyeInfo.hyperopiaLabel)
        }

        if (eyeInfo.astigmatism.isNotEmpty()) {
            items.add(eyeInfo.astigmatism to eyeInfo.astigmatismLabel)
        }

        if (eyeInfo.presbyopia.isNotEmpty()) {
            items.add(eyeInfo.presbyopia to eyeInfo.presbyopiaLabel)
        }


        // The first row gets a grid32 top margin and later rows grid16, and the last row also gets
        // a grid32 bottom margin. With one item it gets both grid32 margins; with none, no rows
        // are added.
        val itemsCount = items.size
        for (i in 0 until itemsCount) {
            val item = layoutInflater.inflate(
                R.layout.my_vision_eye_info_tab_item, container,
                false
            )
            // LayoutParams resolves to LinearLayout.LayoutParams through the superclass, and
            // inflating against the LinearLayout container yields params of that type.
            val layoutParams = item.layoutParams as LayoutParams
            val topMarginResId = if (i == 0) R.dimen.grid32 else R.dimen.grid16
            layoutParams.topMargin = resources.getDimensionPixelOffset(topMarginResId)
            if (i == itemsCount - 1) {
                layoutParams.bottomMargin = resources.getDimensionPixelOffset(R.dimen.grid32)
            }
            item.findViewById<TextView>(R.id.my_vision_eye_info_item_name).run {
                text = items[i].first
            }
            item.findViewById<TextView>(R.id.my_vision_eye_info_item_label).run {
                text = items[i].second
            }

            container.addView(item, layoutParams)
        }

        // Each render starts the eye on its uncorrected image and tip.
        refreshImage(parent, eyeInfo, false, isLeft)
    }

    // The image comes from eyeInfo, but the tip is read from the cached whole-user data, chosen by
    // both isLeft and corrected.
    private fun refreshImage(parent: View, eyeInfo: EyeInfoViewData, corrected: Boolean, isLeft: Boolean) {
        val imageview = parent.findViewById<ImageView>(R.id.my_vision_eye_info_image)
        val imageUrl = if (corrected) eyeInfo.correctedAcuityImage else eyeInfo.acuityImage
        cachedImageLoader.loadImage(imageview, imageUrl)
        val tip = if (isLeft) {
            if(corrected) cachedUserEyeInfo.leftTipCorrected else cachedUserEyeInfo.leftTip
        } else {
            if(corrected) cachedUserEyeInfo.rightTipCorrected else cachedUserEyeInfo.rightTip
        }
        parent.findViewById<TextView>(R.id.my_vision_eye_info_tip).text = tip
    }
}
