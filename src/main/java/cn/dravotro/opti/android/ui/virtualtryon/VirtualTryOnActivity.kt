/*
 * Runs a virtual try-on screen: a horizontal, snapping list of frame cards, an AR view that shows
 * the chosen frame and material, and a record controller that captures screenshots or video. A
 * ViewModel drives the screen. The activity observes its LiveData to fill and scroll the list,
 * load the AR view and render the record views, and it subscribes to its action stream to
 * navigate, share or capture. User input goes the other way: list snaps, card clicks, the close
 * button, the record controller and the display's cancel, save and share callbacks become
 * ViewModel calls. Capture needs a bound ScreenRecorderService, which is started only after the
 * permission check passes and the user accepts screen capture. Until then screenRecorderService
 * stays null and capture calls are skipped.
 */
package cn.dravotro.opti.android.ui.virtualtryon

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import android.os.IBinder
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.service.ScreenRecorderService
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewPageHelper
import cn.dravotro.opti.android.ui.common.recyclerview.attachSnapHelperWithListener
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.model.FrameViewData
import cn.dravotro.opti.android.ui.model.MaterialViewData
import cn.dravotro.opti.android.ui.virtualtryon.RecordDisplayView.ActionListener
import cn.dravotro.opti.android.ui.virtualtryon.RecordDisplayView.DisplayType
import cn.dravotro.opti.android.util.ImageLoader
import cn.dravotro.opti.android.util.PermissionUtil

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_virtual_try_on.*

import timber.log.Timber

class VirtualTryOnActivity : AppCompatActivity() {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var recyclerViewPageHelper: RecyclerViewPageHelper

    @Inject
    lateinit var adapter: RecyclerViewAdapter

    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory

    /**
     * Holds the subscription to viewModel.action. It is cleared in onDestroy so execute is no
     * longer called once the activity is gone.
     */
    private val disposable = CompositeDisposable()

    private lateinit var viewModel: VirtualTryOnViewModel

    private lateinit var mediaProjectionManager: MediaProjectionManager
    /**
     * Set only when the connection delivers the service's binder. Every use goes through a null
     * check or a safe call, so capture does nothing while it is null.
     */
    internal var screenRecorderService: ScreenRecorderService? = null
    /**
     * Result of bindService. onDestroy unbinds only when this is true, because unbinding a
     * connection that was never bound throws IllegalArgumentException.
     */
    private var serviceBound = false

    /**
     * Storage permissions checked before screen capture is requested. When the check fails they
     * are requested under STORAGE_PERMISSION_CODE.
     */
    private var permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    private val permissionUtil = PermissionUtil(this)

    /**
     * The same object is passed to bindService and unbindService, and Android matches the two
     * calls by this instance.
     */
    private val connection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, iBinder: IBinder) {
            // Assumes the service returns its LocalBinder; a binder of any other type would throw
            // ClassCastException here.
            screenRecorderService = (iBinder as ScreenRecorderService.LocalBinder).getScreenRecorderService()
        }

        override fun onServiceDisconnected(name: ComponentName) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_virtual_try_on)
        // Needed later to build the screen capture intent in checkIfHasPermissionAndService and
        // onRequestPermissionsResult.
        mediaProjectionManager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        // viewModelFactory is lateinit and is read on the next line, so it must be set by this
        // call. Reading it unset throws UninitializedPropertyAccessException.
        bindComponent()
        // Scoped to this activity, so the same ViewModel instance is returned after a
        // configuration change.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[VirtualTryOnViewModel::class.java]
        bindModelToView()
        bindViewToModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first. Returning from another activity calls start
        // again with the current intent.
        viewModel.start(intent)
    }

    private fun bindModelToView() {
        // The binder is registered again for each new list because its last argument depends on
        // the list size: a one-item list passes true, any other size passes false.
        viewModel.frameViewData.observe(
            this,
            Observer {
                val onFrameClick = { _: View, frame: FrameViewData ->
                    viewModel.onFrameClicked(frame)
                }
                val onFavoriteClick = { _: View, frame: FrameViewData ->
                    viewModel.onFavoriteClicked(frame)
                }
                val onMaterialClick = { _: View, material: MaterialViewData ->
                    viewModel.onMaterialClicked(material)
                }
                adapter.register(
                    FrameViewData::class.java, VirtualTryOnFrameCardViewBinder(
                        imageLoader,
                        onFavoriteClick,
                        onMaterialClick,
                        onFrameClick,
                        it.size == 1
                    )
                )
                // Items are set after the binder is registered, so FrameViewData items have a
                // binder when they bind.
                adapter.setAdapterItems(it)
            })

        viewModel.selectedPosition.observe(this, Observer { selectPosition(it) })

        viewModel.animatedSelectedPosition.observe(this, Observer { selectPosition(it, true) })

        viewModel.unityFrameLocation.observe(
            this,
            Observer { virtual_try_on_ar_view.loadFrame(it) })

        viewModel.materialKey.observe(
            this,
            Observer { virtual_try_on_ar_view.loadMaterialSet(it) })

        viewModel.showTipViewData.observe(
            this,
            Observer { virtual_try_on_record_controller.setTipVisibility(it) })

        viewModel.recordButtonPressedViewData.observe(
            this,
            Observer { virtual_try_on_record_controller.renderButton(it) })

        viewModel.recordProgressAnimAvailableViewData.observe(
            this,
            Observer { virtual_try_on_record_controller.setRecordProgress(it) })

        viewModel.recordScreenshotViewData.observe(
            this,
            Observer { virtual_try_on_record_display.renderImage(imageLoader, it) })

        viewModel.displayViewVisibilityViewData.observe(
            this,
            Observer { virtual_try_on_record_display.setItIsVisible(it) })

        viewModel.controllerViewVisibilityViewData.observe(
            this,
            Observer { virtual_try_on_record_controller.setItIsVisible(it) })

        viewModel.recordVideoPathViewData.observe(
            this,
            Observer {
                // Records only if the service is connected. The video is sized to the AR view's
                // current width and height at the screen density, so the AR view must already be
                // laid out.
                screenRecorderService?.startVideoRecorder(
                    it,
                    virtual_try_on_ar_view.width,
                    virtual_try_on_ar_view.height,
                    resources.displayMetrics.densityDpi,
                    16000
                )
            })

        // After onError the stream is finished, so once an error is logged no further actions
        // reach execute.
        viewModel.action.subscribeBy(onError = Timber::e, onNext = ::execute).addTo(disposable)
    }

    private fun bindViewToModel() {
        virtual_try_on_record_display
            .setActionListener(object : ActionListener {
                override fun onCancel(displayType: DisplayType) {
                    // Cancel and save both hide the display before telling the ViewModel which
                    // kind of capture to discard or keep.
                    virtual_try_on_record_display.setItIsVisible(false)
                    when (displayType) {
                        DisplayType.Bitmap -> viewModel.onDeleteScreenshot()
                        DisplayType.Video -> viewModel.onDeleteVideo()
                    }
                }

                override fun onSave(displayType: DisplayType, bitmap: Bitmap?) {
                    virtual_try_on_record_display.setItIsVisible(false)
                    val resId = when (displayType) {
                        DisplayType.Bitmap -> {
                            // A null bitmap skips the save, but the screenshot success toast is
                            // still shown.
                            bitmap?.let { viewModel.onSaveScreenshot(it) }
                            R.string.vto_recording_display_save_success_screenshot
                        }
                        DisplayType.Video -> {
                            viewModel.onSaveVideo()
                            R.string.vto_recording_display_save_success_video
                        }
                        else -> 0
                    }
                    val toast = Toast.makeText(baseContext, resId, Toast.LENGTH_LONG)
                    // Centers the toast instead of using the default bottom position.
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }

                // Unlike cancel and save, share leaves the display visible.
                override fun onShare(displayType: DisplayType, bitmap: Bitmap?) {
                    when (displayType) {
                        DisplayType.Bitmap -> {
                            bitmap?.let { viewModel.onShareScreenshot(it) }
                        }
                        DisplayType.Video -> {
                            viewModel.onShareVideo()
                        }
                    }
                }
            })

        virtual_try_on_close_button.setOnClickListener(View.OnClickListener {
            viewModel.onCloseButtonClicked()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        })

        // Each position reported by the snap helper's callback is passed on to onPositionSelected.
        virtual_try_on_list.attachSnapHelperWithListener(recyclerViewPageHelper) {
            viewModel.onPositionSelected(it)
        }

        // Horizontal and not reversed, so position 0 is at the left.
        virtual_try_on_list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        virtual_try_on_list.adapter = adapter

        virtual_try_on_record_controller.setListeners(
            View.OnClickListener {
                // The tip view's click stores the tip preference through the ViewModel.
                viewModel.setShowTipPreferenceValue()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            },
            // Pressing the record button hides the close button and starts recording;
            // releasing it stops recording and shows the close button again.
            View.OnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        virtual_try_on_close_button.setItIsVisible(false)
                        // Without a connected service the check starts the permission or capture
                        // flow and returns false, so that press does not start recording.
                        // Recording starts on a later press, after the service connects.
                        if (checkIfHasPermissionAndService()) {
                            viewModel.onRecordButtonPressed()
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // Cancel is reported only when a service is connected, the same condition
                        // a press needs to start recording.
                        if (screenRecorderService != null) {
                            viewModel.onRecordButtonPressCanceled()
                        }
                        // The close button comes back 200 ms after release instead of at once.
                        virtual_try_on_record_controller.postDelayed({
                            virtual_try_on_close_button.setItIsVisible(true)
                        }, 200)
                    }
                }
                // Returning true consumes every event, so this listener also receives the UP or
                // CANCEL that follows a DOWN.
                true
            },
            15
        )
    }

    /**
     * StartNext and FallBack finish the activity; Relogin and Share open another activity and keep
     * this one.
     */
    private fun execute(action: Action) {
        when (action) {
            is Action.Relogin -> {
                startActivity(action.reloginWith(this))
            }
            is Action.StartNext -> {
                startActivity(action.destination(this))
                finish()
            }
            is Action.Back -> {
                // Only sets the result; the activity stays open.
                setResult(RESULT_OK, action.back(this))
            }
            is Action.Share -> {
                startActivity(action.shareIntent(this))
            }
            Action.FallBack -> {
                finish()
            }
            Action.TakeScreenshot -> {
                // The capture is sized like the AR view. Its result goes back to the ViewModel
                // through onTakeScreenshot.
                screenRecorderService?.takeScreenShot(
                    virtual_try_on_ar_view.width,
                    virtual_try_on_ar_view.height,
                    resources.displayMetrics.densityDpi
                ) {
                    viewModel.onTakeScreenshot(it)
                }
            }
            is Action.StopVideo -> {
                // The recorder stop is skipped when no service is connected, but the display still
                // renders the video at action.path.
                screenRecorderService?.stopVideoRecorder()
                virtual_try_on_record_display.renderVideo(action.path)
            }
        }
    }

    private fun selectPosition(position: Int, animated: Boolean = false) {
        // For example, an animated selection of 3 jumps to 2 at once, then smooth-scrolls to 3
        // after 50 ms. Position 0 cannot step back, so it takes the plain jump.
        if (animated && position > 0) {
            virtual_try_on_list.scrollToPosition(position - 1)
            virtual_try_on_list.postDelayed({
                virtual_try_on_list.smoothScrollToPosition(position)
            }, 50)
        } else {
            virtual_try_on_list.scrollToPosition(position)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A refused capture or missing data leaves the service unbound and the controller
        // unchanged.
        if (requestCode == REQUEST_CODE_MEDIA_PROJECT && resultCode == RESULT_OK && data != null) {
            // The service is started in the foreground so it runs apart from the binding. The bind
            // that follows is what delivers screenRecorderService through the connection.
            ActivityCompat.startForegroundService(this, ScreenRecorderService.getStartIntent(this, data))
            serviceBound = bindService(ScreenRecorderService.getStartIntent(this, data), connection, Context.BIND_AUTO_CREATE)
            // The record controller is shown once screen capture is accepted.
            virtual_try_on_record_controller.setItIsVisible(true)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The lambda runs the screen capture request, whose answer comes back through
        // onActivityResult under REQUEST_CODE_MEDIA_PROJECT.
        permissionUtil.onRequestPermissionsResult(permissions, grantResults, requestCode) {
            startActivityForResult(
                mediaProjectionManager.createScreenCaptureIntent(),
                REQUEST_CODE_MEDIA_PROJECT
            )
        }
    }

    // True once the recorder service is connected; otherwise asks for storage
    // permission or for screen capture and returns false.
    internal fun checkIfHasPermissionAndService(): Boolean {
        if (screenRecorderService != null) {
            return true
        } else {
            // When the check passes, screen capture is asked for at once. Otherwise the storage
            // request is sent first, and onRequestPermissionsResult continues to capture.
            if (permissionUtil.isPermissionSupported(permissions)) {
                startActivityForResult(
                    mediaProjectionManager.createScreenCaptureIntent(),
                    REQUEST_CODE_MEDIA_PROJECT
                )
            } else {
                permissionUtil.requestPermissions(permissions, STORAGE_PERMISSION_CODE)
            }
            // False means a request is pending; the caller must not start recording.
            return false
        }
    }

    override fun onDestroy() {
        // Unbinds first, then stops the service. A started service keeps running after unbinding,
        // so it is stopped explicitly.
        if (serviceBound) {
            unbindService(connection)
        }
        // Passing true also removes the foreground notification.
        screenRecorderService?.stopForeground(true)
        screenRecorderService?.stopSelf()
        disposable.clear()
        super.onDestroy()
    }

    companion object {

        /**
         * The two codes differ, so the capture result and the permission result can be told apart.
         */
        private const val REQUEST_CODE_MEDIA_PROJECT = 152
        private const val STORAGE_PERMISSION_CODE = 153
    }
}
