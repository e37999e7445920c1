/*
 * Shows a horizontally paged, snapping list of images and videos with a circle page indicator,
 * reports each page the user first reaches, and forwards taps to a callback supplied by the
 * caller. setMediaItemListener must run after inflation and before render, because it builds the
 * adapter that render feeds. Until then adapterMedias stays null and render only toggles
 * visibility. The viewedMedias list is shared by render and the snap listener, so each position is
 * reported once per render. An optional Handler loop advances one page every 5000 ms while the
 * view stays attached and visible.
 */
package cn.dravotro.opti.android.ui.views

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.domain.model.MediaStyle
import cn.dravotro.opti.android.domain.model.MediaType
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.common.recyclerview.InnerCirclePagerIndicatorDecoration
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewPageHelper
import cn.dravotro.opti.android.ui.common.recyclerview.attachSnapHelperWithListener
import cn.dravotro.opti.android.ui.model.MediaViewData
import cn.dravotro.opti.android.util.ImageLoader

class MultiImagesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Null until initList first runs; later setMediaItemListener calls keep this adapter and its
     * binder, so the imageLoader from the first call stays in use.
     */
    private var adapterMedias: RecyclerViewAdapter? = null

    /**
     * Passed to every holder, but applied only to items with MARGIN_DEFAULT_STYLE.
     */
    private val cornerRadius = resources.getDimensionPixelSize(R.dimen.grid8)

    /**
     * Kept as a field so scrollToNext can read the first visible position.
     */
    private val mediaLayoutManager =
        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

    private var onMediaClickedListener: ((MediaViewData) -> Unit)? = null

    /**
     * Receives adapter positions: render reports position 0, and the snap listener reports later
     * pages.
     */
    private var onMediaViewedListener: ((Int) -> Unit)? = null

    /**
     * Set once in onFinishInflate; images with a non-blank actionUrl stay clickable whatever its
     * value.
     */
    private var isImageClickSupported = true

    /**
     * Non-null only while an auto-scroll message is pending; startAutoScroll checks it so that a
     * second loop is not started.
     */
    private var autoScrollHandler: Handler? = null

    /**
     * Positions already passed to onMediaViewedListener since the last render; lookups use
     * contains, so they scan the list.
     */
    private val viewedMedias = mutableListOf<Int>()

    /**
     * Read from the isFixedRatio styleable attribute; when true, each item image is set to
     * CENTER_CROP.
     */
    private var isFixedRatio = false

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.MultiImagesView
        ).apply {
            isFixedRatio = getBoolean(R.styleable.MultiImagesView_isFixedRatio, false)

            // The TypedArray has to be recycled once the value has been read.
            recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaches the layout to this FrameLayout, so multi_images_rv can be found only after this
        // point.
        inflater.inflate(R.layout.view_multi_images, this, true)

        isImageClickSupported = isPhotoViewerSupported()
    }

    fun setMediaItemListener(
        imageLoader: ImageLoader,
        onMediaViewed: (Int) -> Unit,
        onMediaClicked: (MediaViewData) -> Unit
    ) {
        this.onMediaViewedListener = onMediaViewed
        this.onMediaClickedListener = onMediaClicked
        initList(imageLoader)
    }

    fun render(
        medias: List<MediaViewData>?, autoScroll: Boolean = false
    ) {
        // Clears the seen positions so that a new list reports its pages again.
        viewedMedias.removeAll { true }
        if (medias.isNullOrEmpty()) {
            setItIsVisible(false)
        } else {
            setItIsVisible(true)
            // Does nothing if setMediaItemListener has not yet built the adapter.
            adapterMedias?.setAdapterItems(medias)
            // A single item leaves nothing to scroll to, and a call made while a loop is pending
            // is ignored by startAutoScroll.
            if (autoScroll && medias.size > 1) {
                startAutoScroll()
            }
            // Position 0 is shown first without any snap, so it is reported here; with no listener
            // set, 0 is not recorded either.
            onMediaViewedListener?.let {
                it(0)
                viewedMedias.add(0)
            }
        }
    }

    private fun initList(imageLoader: ImageLoader) {
        // Repeated setMediaItemListener calls pass this guard and only replace the listeners the
        // click and snap lambdas read.
        if (adapterMedias == null) {
            adapterMedias = RecyclerViewAdapter().apply {

                register(
                    MediaViewData::class.java,

                    MediaContentItemsBinder(
                        cornerRadius, imageLoader, isFixedRatio
                    ) { _, item ->
                        when (item.type) {
                            // Videos always forward the tap when a listener is set.
                            MediaType.VIDEO -> onMediaClickedListener?.let { it(item) }

                            MediaType.IMAGE -> {
                                // Images without an action URL are only clickable when a photo viewer is available
                                if (item.actionUrl.isNotBlank() || isImageClickSupported) {
                                    onMediaClickedListener?.let { it(item) }
                                }
                            }
                            else -> {}
                        }
                    }
                )
            }
            findViewById<RecyclerView>(R.id.multi_images_rv).apply {
                layoutManager = mediaLayoutManager
                adapter = adapterMedias
                addItemDecoration(InnerCirclePagerIndicatorDecoration(context))
                // Called with the position the snap settles on; the contains check lets each
                // position report once until the next render.
                attachSnapHelperWithListener(
                    RecyclerViewPageHelper()
                ) {
                    if (!viewedMedias.contains(it)) {
                        onMediaViewedListener?.let { listener ->
                            listener(it)
                            viewedMedias.add(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * The Handler built here runs on the looper of the thread that calls render.
     */
    private fun startAutoScroll() {
        if (autoScrollHandler == null) {
            // Each handled message schedules the next one 5000 ms later. When the view is detached
            // or not visible, the message is consumed without rescheduling, so the loop ends.
            // The handler is then cleared so a later startAutoScroll can begin it again.
            autoScrollHandler = Handler { message ->
                if (message.what == MSG_SCROLLING && this.isAttachedToWindow &&
                    this.visibility == View.VISIBLE
                ) {
                    scrollToNext()
                    autoScrollHandler?.sendEmptyMessageDelayed(MSG_SCROLLING, 5000)
                } else {
                    autoScrollHandler = null
                }
                true
            }
            // The first scroll comes 5000 ms after the start, not at once.
            autoScrollHandler?.sendEmptyMessageDelayed(MSG_SCROLLING, 5000)
        }
    }

    private fun scrollToNext() {
        adapterMedias?.let {
            if (it.itemCount <= 1) return
            // With 3 items, first visible 0 scrolls smoothly to 1 and 1 scrolls to 2; at 2, which
            // equals itemCount - 1, the list jumps back to 0 without animation.
            val firstPos = mediaLayoutManager.findFirstVisibleItemPosition()
            if (firstPos == it.itemCount - 1) {
                findViewById<RecyclerView>(R.id.multi_images_rv).scrollToPosition(0)
            } else {
                findViewById<RecyclerView>(R.id.multi_images_rv).smoothScrollToPosition(firstPos + 1)
            }
        }
    }

    // A resolvable image viewer counts as supported unless it belongs to Huawei
    private fun isPhotoViewerSupported(): Boolean {
        // If no activity resolves for the intent, the result is false.
        val intent = IntentResolver.Outer()
            .getImageViewIntent("")(context)
        return context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            ?.let {
                !it.activityInfo.name.contains("huawei")
            } ?: false
    }

    /**
     * Holds one page; the click callback is handed to BaseViewHolder.
     */
    class MediaContentViewHolder(
        val view: View,
        private val cornerRadius: Int,
        private val imageLoader: ImageLoader,
        onMediaClicked: (View, MediaViewData) -> Unit
    ) : BaseViewHolder<MediaViewData>(view, onMediaClicked) {

        override fun bind(item: MediaViewData) {
            super.bind(item)
            // Items with other styles load with radius 0, so their corners are square.
            val radius =
                if (item.style == MediaStyle.MARGIN_DEFAULT_STYLE) cornerRadius else 0
            // The mask is set on every bind, so a recycled holder never keeps the previous item's
            // video mask.
            view.findViewById<ImageView>(R.id.multi_images_image_mask)
                .setItIsVisible(item.type == MediaType.VIDEO)
            view.findViewById<ImageView>(R.id.multi_images_image).run {
                imageLoader.loadImage(
                    this, item.url, cornerRadius = radius
                )
            }
        }
    }

    /**
     * Creates holders for MediaViewData items; isFixedRatio is applied once per created view, not
     * on each bind.
     */
    class MediaContentItemsBinder(
        private val cornerRadius: Int,
        private val imageLoader: ImageLoader,
        private val isFixedRatio: Boolean,
        private val onMediaClicked: (View, MediaViewData) -> Unit
    ) : BaseViewBinder<MediaViewData, MediaContentViewHolder>() {

        override fun createViewHolder(
            inflater: LayoutInflater, parent: ViewGroup
        ): MediaContentViewHolder {
            val view = inflater.inflate(
                R.layout.list_item_media_item, parent, false
            )

            if (isFixedRatio) {
                view.findViewById<ImageView>(R.id.multi_images_image).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
            }

            return MediaContentViewHolder(
                view, cornerRadius, imageLoader, onMediaClicked
            )
        }
    }

    companion object {
        /**
         * The message code of the auto-scroll loop; a message with any other code ends the loop.
         */
        const val MSG_SCROLLING = 1
    }
}
