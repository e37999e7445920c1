/*
 * Shows either a captured screenshot with a QR image or a looping recorded video, and forwards the
 * give-up, save and share taps to a listener along with the current display type. renderImage and
 * renderVideo both go through setViewVisibility, which records the mode that the button handlers
 * and buildBitmap later read. Video goes through play, which resets the one MediaPlayer, swaps in
 * the Surface this view owns and prepares asynchronously, and the prepared listener then starts
 * playback. The player is released on detach and recreated on reattach, with mPlayerReleased
 * keeping stop off a released player. Children come from the layout inflated in onFinishInflate,
 * so the render methods depend on this view being inflated from XML.
 */
package cn.dravotro.opti.android.ui.virtualtryon

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.util.ImageLoader

import com.google.android.material.button.MaterialButton

class RecordDisplayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mActionListener: ActionListener? = null
    /**
     * One player is reused for every video and is replaced only after onDetachedFromWindow has
     * released it.
     */
    private var mPlayer: MediaPlayer = MediaPlayer()
    /**
     * True from onDetachedFromWindow until the next onAttachedToWindow, because calling stop on a
     * released MediaPlayer throws IllegalStateException.
     */
    private var mPlayerReleased = false
    /**
     * Surface currently given to the player; this view releases it when play replaces it and on
     * detach.
     */
    private var mSurface: Surface? = null
    /**
     * Written only by setViewVisibility.
     */
    private var displayType: DisplayType = DisplayType.Bitmap

    override fun onFinishInflate() {
        super.onFinishInflate()
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_vto_recording_display, this, true)

        findViewById<MaterialButton>(R.id.vto_recording_btn_give_up)
            .setOnClickListener {
                mActionListener?.onCancel(displayType)
            }

        findViewById<Button>(R.id.vto_recording_btn_save)
            .setOnClickListener {
                // buildBitmap returns null in Video mode, so listeners receive a bitmap only for
                // screenshots.
                mActionListener?.onSave(displayType, buildBitmap())
            }
        findViewById<ImageView>(R.id.vto_recording_btn_share)
            .setOnClickListener {
                mActionListener?.onShare(displayType, buildBitmap())
            }
        // prepareAsync in play returns at once, and playback begins here when preparation
        // completes.
        mPlayer.setOnPreparedListener {
            mPlayer.start()
        }
    }

    fun setActionListener(al: ActionListener) {
        mActionListener = al
    }

    fun renderImage(imageLoader: ImageLoader, data: ScreenShotViewData) {
        setViewVisibility(DisplayType.Bitmap)
        findViewById<ImageView>(R.id.vto_recording_screenshot_iv).setImageBitmap(data.bitmap)
        val qrcode = findViewById<ImageView>(R.id.vto_recording_screenshot_qrcode)
        imageLoader.loadImage(qrcode, data.qrBitmapUrl)
    }

    fun renderVideo(videoPath: String) {
        setViewVisibility(DisplayType.Video)
        // If the texture already has a surface, playback starts now; otherwise it waits for the
        // availability callback, and the listener is installed only in that case.
        if (findViewById<TextureView>(R.id.vto_recording_video).isAvailable) {
            play(videoPath, Surface(findViewById<TextureView>(R.id.vto_recording_video).surfaceTexture))
        } else {
            findViewById<TextureView>(R.id.vto_recording_video)
                .surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    play(videoPath, Surface(surface))
                }
                override fun onSurfaceTextureSizeChanged(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) = Unit
                // Returning true lets the TextureView release the SurfaceTexture itself.
                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true
                override fun onSurfaceTextureUpdated(texture: SurfaceTexture) = Unit
            }
        }
    }

    private fun buildBitmap(): Bitmap? {
        return if (displayType == DisplayType.Bitmap) {
            // RGB_565 has no alpha and uses 2 bytes per pixel, so a 1080x1920 root gives about 4
            // MB; createBitmap rejects a zero width or height, so this needs the root to have been
            // laid out.
            val bitmap = Bitmap.createBitmap(
                findViewById<ConstraintLayout>(R.id.vto_recording_screenshot_root).width,
                findViewById<ConstraintLayout>(R.id.vto_recording_screenshot_root).height,
                Bitmap.Config.RGB_565
            )
            // Draws the whole screenshot root, QR image included, into the new bitmap.
            findViewById<ConstraintLayout>(R.id.vto_recording_screenshot_root)
                .draw(Canvas(bitmap))
            bitmap
        } else {
            null
        }
    }

    private fun setViewVisibility(dt: DisplayType) {
        // The mode is stored before the children are toggled, so later taps report the type just
        // rendered.
        displayType = dt
        findViewById<ScrollView>(R.id.vto_recording_screenshot_iv_container)
            .setItIsVisible(displayType == DisplayType.Bitmap)
        findViewById<TextureView>(R.id.vto_recording_video)
            .setItIsVisible(displayType == DisplayType.Video)
        // The container itself is shown as well as the chosen child.
        setItIsVisible(true)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Reacts only to this view's own change to GONE, not an ancestor's; stop keeps the player,
        // so a later play can reset and reuse it.
        if (changedView == this && visibility == ViewGroup.GONE && !mPlayerReleased) mPlayer.stop()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mPlayerReleased) {
            // A released MediaPlayer can't be reused, so a new one is made and its
            // start-on-prepared listener is attached again.
            mPlayer = MediaPlayer()
            mPlayer.setOnPreparedListener { mPlayer.start() }
            mPlayerReleased = false
        }
    }

    override fun onDetachedFromWindow() {
        mPlayer.release()
        mPlayerReleased = true
        mSurface?.release()
        mSurface = null
        super.onDetachedFromWindow()
    }

    private fun play(url: String, surface: Surface) {
        try {
            // reset returns the player to the idle state, so setDataSource is legal whether it was
            // playing, stopped or never used.
            mPlayer.reset()
            // The previous surface is released before the new one is adopted, so only one is held
            // at a time.
            mSurface?.release()
            mSurface = surface
            mPlayer.isLooping = true
            mPlayer.setDataSource(url)
            mPlayer.setSurface(surface)
            mPlayer.setScreenOnWhilePlaying(true)
            mPlayer.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    enum class DisplayType { Bitmap, Video }
    data class ScreenShotViewData constructor(val bitmap: Bitmap, val qrBitmapUrl: String)

    interface ActionListener {
        fun onCancel(displayType: DisplayType)
        /**
         * The bitmap is null when the type is Video.
         */
        fun onSave(displayType: DisplayType, bitmap: Bitmap? = null)
        fun onShare(displayType: DisplayType, bitmap: Bitmap? = null)
    }
}
