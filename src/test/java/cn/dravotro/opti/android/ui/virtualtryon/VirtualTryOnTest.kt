/*
 * Covers virtual try-on under Robolectric, with ARCore made available by Host.withArCore and the
 * Unity player keeping the messages sent to it. One test opens try-on from the frame list and from
 * the favourites and checks the unpacked frame asset and the Unity load and colour messages. One
 * checks the cases without ARCore or without camera permission. One records a video and takes a
 * screenshot through the screen recorder service, with screenCaptureGrant giving the projection
 * consent and ShadowScreenImage giving the frames an image plane.
 */
package cn.dravotro.opti.android.ui.virtualtryon

import android.app.Activity
import android.content.Intent
import android.hardware.display.VirtualDisplay
import android.media.Image
import android.media.MediaRecorder
import android.media.projection.IMediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Binder
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.Host
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.signedInHome
import cn.dravotro.opti.android.ui.framedetails.FrameDetailsActivity
import com.unity3d.player.UnityPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowImageReader
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers.getField
import java.io.File
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [VirtualTryOnTest.ShadowScreenImage::class])
class VirtualTryOnTest {

    @get:Rule
    val rule = BackendRule()

    /**
     * Lazy, so each test instance builds its own Host the first time it is used.
     */
    private val host by lazy { Host().withArCore() }

    /**
     * Checks that the first row's try-on icon shows, presses it and settles, then returns the Host
     * so calls can chain.
     */
    private fun tryOnFirstFrame(list: Int) = host.apply {
        val tryOn = view<RecyclerView>(list).getChildAt(0).findViewById<View>(R.id.recommendation_ar_image)
        assertTrue(tryOn.isShown)
        tryOn.performClick()
        settle()
    }

    @Test
    fun `frames and colours are tried on from the frame list and from the favourites`() {
        // The message list is cleared first so it holds only this test's messages.
        UnityPlayer.messages.clear()
        host.signedInHome(rule.backend).click(R.id.tab_action_recommendations)
        // permit grants the camera prompt that try-on raises.
        tryOnFirstFrame(R.id.frame_list).permit()
        assertTrue(host.activity is VirtualTryOnActivity)
        // the frame's Unity asset, fetched and unpacked, then loaded in its colour
        assertTrue(File(host.app.getExternalFilesDir("vto"), "fr-1001").readText().contains("LUM1001_TOR"))
        // substringAfter('.') drops the receiver before the dot:
        // "FrameBehaviour.AssignMaterial(LUM1001_BLK)" becomes "AssignMaterial(LUM1001_BLK)".
        assertEquals(listOf("UnloadFrame()", "LoadFrame(fr-1001)", "AssignMaterial(LUM1001_BLK)"), UnityPlayer.messages.map { it.substringAfter('.') })
        // The second colour swatch swaps the material on the frame already loaded, with no new
        // LoadFrame.
        host.view<RecyclerView>(R.id.virtual_try_on_frame_card_materials).getChildAt(1).performClick()
        assertEquals("FrameBehaviour.AssignMaterial(LUM1001_TOR)", UnityPlayer.messages.last())

        // Favourites are added directly in the store before the Favourites tab loads them.
        rule.backend.store.user("13800000001")!!.favourites += listOf("ms-1001-a", "ms-2001-a")
        host.click(R.id.virtual_try_on_close_button).click(R.id.tab_action_favorites)
        tryOnFirstFrame(R.id.favorites_list)
        val frames = host.view<RecyclerView>(R.id.virtual_try_on_list)
        // Both favourites become items of the try-on list.
        assertEquals(2, frames.adapter!!.itemCount)
        // Scrolling to the second item loads that item's frame and colour, which are the last two
        // messages.
        frames.smoothScrollToPosition(1)
        host.settle()
        assertEquals(listOf("LoadFrame(fr-2001)", "AssignMaterial(SOL2001_GLD)"), UnityPlayer.messages.takeLast(2).map { it.substringAfter('.') })
    }

    @Test
    fun `without ARCore there is no try-on, and without the camera the frame's details open instead`() {
        val noArCore = Host().signedInHome(rule.backend).click(R.id.tab_action_recommendations)
        // Without ARCore the try-on icon is hidden.
        assertFalse(noArCore.view<RecyclerView>(R.id.frame_list).getChildAt(0).findViewById<View>(R.id.recommendation_ar_image).isShown)
        host.signedInHome(rule.backend).click(R.id.tab_action_recommendations)
        // Denying the camera sends the user to the frame's details instead of try-on.
        tryOnFirstFrame(R.id.frame_list).permit(granted = false)
        assertTrue(host.activity is FrameDetailsActivity)
    }

    @Test
    fun `a video and a photo are taken, shown, saved and shared`() {
        host.signedInHome(rule.backend).click(R.id.tab_action_recommendations)
        // Clicking a row itself opens the details; try-on is reached from there through its AR
        // button.
        host.view<RecyclerView>(R.id.frame_list).getChildAt(0).performClick()
        host.settle()
        assertTrue(host.activity is FrameDetailsActivity)
        host.click(R.id.frame_details_ar_button_container).permit()
        // The third child of the record controller is the record button.
        val record = host.view<ViewGroup>(R.id.virtual_try_on_record_controller).getChildAt(2)
        // A press is a down event, a settle held for the given time, then an up event. A zero hold
        // takes a screenshot, and the 2.5-second hold below records a video.
        fun press(hold: Duration) {
            record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            host.settle(quiet = hold)
            record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
            host.settle()
        }
        // the first press asks for storage and for the screen capture, which the user grants
        press(Duration.ZERO)
        // permit grants storage, and the reply hands back the screen-capture consent built below.
        host.permit().reply(Activity.RESULT_OK, screenCaptureGrant())
        // The recorder service is read reflectively to reach its media recorder and its virtual
        // display.
        val service = getField<Any>(host.activity, "screenRecorderService")

        press(Duration.ofMillis(2500))
        // the device's encoder wrote the video where the recorder was told
        val video = File(shadowOf(getField<MediaRecorder>(service, "mediaRecorder")).outputPath).apply { writeText("video") }
        assertTrue(host.view<View>(R.id.vto_recording_video).isShown)
        host.click(R.id.vto_recording_btn_share)
        // Sharing first saves the video under Movies, where exactly one file is expected.
        assertEquals("video", savedMedia("Movies"))
        assertEquals("video/*", host.external.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        host.click(R.id.vto_recording_btn_give_up)
        // Giving up deletes the recorded file.
        assertFalse(video.exists())

        press(Duration.ZERO)
        // the device's compositor mirrors the screen into the app's virtual display
        getField<VirtualDisplay>(service, "virtualDisplay").surface.run { unlockCanvasAndPost(lockCanvas(null)) }
        // The settle lets the posted frame reach the app as a screenshot.
        host.settle()
        assertTrue(host.view<View>(R.id.vto_recording_screenshot_iv).isShown)
        host.click(R.id.vto_recording_btn_save)
        // Saving the screenshot shows the success toast and writes one file under Pictures.
        assertEquals(host.app.getString(R.string.vto_recording_display_save_success_screenshot), ShadowToast.getTextOfLatestToast())
        assertTrue(savedMedia("Pictures").isNotEmpty())
    }

    /** What the gallery holds under this folder of shared storage, as text. */
    private fun savedMedia(folder: String) =
        File(Environment.getExternalStorageDirectory(), folder).walk().filter { it.isFile }.single().readText()

    /** The screen-capture consent the user gives: it carries the system's media projection. */
    private fun screenCaptureGrant(): Intent {
        val token = Binder()
        // asBinder gives one fixed token, applyVirtualDisplayFlags passes the flags through
        // unchanged, the validity checks answer true and getTaskId answers -1; every other method
        // answers null.
        val projection = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IMediaProjection::class.java)) { _, method, args ->
            when (method.name) {
                "asBinder" -> token
                "applyVirtualDisplayFlags" -> args[0]
                "isValid", "canProjectVideo" -> true
                "getTaskId" -> -1
                else -> null
            }
        } as IMediaProjection
        // queryLocalInterface returns the proxy, so code reading the binder from the intent gets
        // the projection as a local object rather than through a remote call.
        val binder = object : Binder() {
            override fun queryLocalInterface(descriptor: String) = projection
        }
        return Intent().putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, binder)
    }

    /**
     * The device's graphics part that Robolectric's image reader lacks: a frame that reaches an
     * image reader's surface has one RGBA plane (blank: this host draws no pixels).
     */
    @Implements(className = "android.media.ImageReader\$SurfaceImage", isInAndroidSdk = false)
    class ShadowScreenImage : ShadowImageReader.ShadowSurfaceImage() {

        /**
         * The real SurfaceImage this shadow backs; its width and height size the plane.
         */
        @RealObject
        lateinit var image: Image

        /**
         * Builds one plane with a row stride of width * 4, a pixel stride of 4 and a direct buffer
         * of width * height * 4 bytes. A 100×50 image, for example, gets a row stride of 400 and
         * 20000 bytes. The plane class is private, so its only four-parameter constructor is found
         * and made accessible by reflection, and the result is a one-element array of that class.
         */
        @Implementation
        protected fun nativeCreatePlanes(numPlanes: Int, readerFormat: Int, readerUsage: Long): Any {
            val type = Class.forName("android.media.ImageReader\$SurfaceImage\$SurfacePlane")
            val plane = type.declaredConstructors.single { it.parameterCount == 4 }.apply { isAccessible = true }
                .newInstance(image, image.width * 4, 4, ByteBuffer.allocateDirect(image.width * image.height * 4))
            return java.lang.reflect.Array.newInstance(type, 1).also { java.lang.reflect.Array.set(it, 0, plane) }
        }
    }
}
