/*
 * Screen that reads QR codes from the camera or from a chosen picture and lets QrCodeReadViewModel
 * decide what follows. Scanned text and album clicks go to the view model. It answers with error
 * tips, shown as snackbars, and Action events, on which the screen opens the next screen or the
 * picture picker. The camera runs between onResume and onPause, and only while the permission is
 * granted; a refused permission closes the screen. A picked picture is loaded on the background
 * scheduler and handed to the scan view for parsing.
 */
package cn.dravotro.opti.android.ui.qrcode

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.ui.common.setupHomeButton
import cn.dravotro.opti.android.ui.common.setupToolbar
import cn.dravotro.opti.android.util.ImageLoader
import com.google.android.material.snackbar.Snackbar
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class QrCodeReadActivity : AppCompatActivity() {

  /**
   * Request codes that tell the picture picker result and the camera permission result apart.
   */
  companion object {
    private const val PHOTO_REQUEST_CODE = 152
    private const val CAMERA_PERMISSION_CODE = 153
  }

  /**
   * Holds the action subscription and picture loads until onDestroy disposes them.
   */
  private val disposable = CompositeDisposable()

  private lateinit var viewModel: QrCodeReadViewModel
  @Inject
  lateinit var viewModelFactory: BaseViewModelFactory
  @Inject
  lateinit var imageLoader: ImageLoader
  /**
   * Scheduler on which picked pictures are loaded from the content resolver.
   */
  @ForBackground
  @Inject
  lateinit var backgroundScheduler: Scheduler

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_qr_code_read)

    // Runs before viewModelFactory is read below; that field is lateinit and would throw if still
    // unset.
    bindComponent()

    setupToolbar(R.string.qr_code_scan_title, true)

    // ViewModelProviders keeps the same view model across configuration changes, so scan state
    // survives rotation.
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(QrCodeReadViewModel::class.java)

    bindViewToViewModel()
    bindModelToView()
  }

  override fun onResume() {
    super.onResume()

    // The permission is checked on every resume. Without it, a request is made and the camera is
    // not started on this pass.
    if (isCameraSupported()) {
      findViewById<QrCodeReadView>(R.id.qr_code_scan_view).startCamera()
    } else {
      requestCameraPermission()
    }
  }

  override fun onPause() {
    // Stopped before super.onPause, so the camera is released whenever the screen leaves the
    // foreground.
    findViewById<QrCodeReadView>(R.id.qr_code_scan_view).stopCamera()
    super.onPause()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Disposing stops the action stream and any picture still loading, so no callback reaches a
    // destroyed activity.
    disposable.dispose()
  }

  private fun bindModelToView() {

    // Bound to this lifecycle, so tips are shown only while the screen is active.
    viewModel.errorTipViewData.observe(this, Observer { tip ->
      Snackbar.make(findViewById<QrCodeReadView>(R.id.qr_code_scan_view), tip, Snackbar.LENGTH_SHORT).show()
    })

    // Unlike the tips, this subscription lasts until onDestroy disposes it.
    viewModel.action
        .subscribeBy(
            onError = { Timber.e(it) },
            onNext = { execute(it) }
        )
        .addTo(disposable)
  }

  /**
   * Only StartNext and RequestPhotoCode are acted on here; any other action is ignored.
   */
  private fun execute(action: Action) {
    if (action is Action.StartNext) {
      findViewById<QrCodeReadView>(R.id.qr_code_scan_view).stopCamera()
      startActivity(action.destination(this))
      // Finishing removes the scanner from the back stack, so going back from the next screen
      // skips it.
      finish()
    } else if (action is Action.RequestPhotoCode) {
      startActivityForResult(action.destination(this), PHOTO_REQUEST_CODE)
    }
  }

  private fun bindViewToViewModel() {

    findViewById<QrCodeReadView>(R.id.qr_code_scan_view).setOnQRCodeReadListener(object :
        OnQrCodeReadListener {
      override fun onQRCodeRead(text: String) {
        // Posting to the UI thread keeps view model calls on the main thread, whatever thread the
        // scan view reports from.
        runOnUiThread {
          viewModel.onScanCodeSuccess(text)
        }
      }
    })

    findViewById<TextView>(R.id.qr_code_scan_photo_image).setOnClickListener {
      viewModel.onPhotoAlbumClicked()
      // Reports the click to the analytics SDK after the view model has been told.
      SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The home button is tried first; the menu click is tracked whatever the result.
    val consume = setupHomeButton(item) || super.onOptionsItemSelected(item)
    SensorsDataAutoTrackHelper.trackMenuItem(this, item)
    return consume
  }

  /**
   * 判断摄像头权限。
   */
  private fun isCameraSupported(): Boolean {
    return ActivityCompat.checkSelfPermission(
        this,
        Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED
  }

  /**
   * 请求摄像头权限。
   */
  private fun requestCameraPermission() {
    ActivityCompat.requestPermissions(
        this,
        arrayOf(Manifest.permission.CAMERA),
        CAMERA_PERMISSION_CODE
    )
  }

  override fun onRequestPermissionsResult(
      requestCode: Int,
      permissions: Array<String>,
      grantResults: IntArray
  ) {

    super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    // The permission itself is checked rather than grantResults, which can be empty if the request
    // was interrupted. If the camera is still not allowed, the screen closes.
    if (requestCode == CAMERA_PERMISSION_CODE && !isCameraSupported()) {
      finish()
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    super.onActivityResult(requestCode, resultCode, intent)

    if (resultCode == Activity.RESULT_OK && requestCode == PHOTO_REQUEST_CODE) {
      // The bitmap is loaded on the background scheduler to keep the main thread free; a null
      // intent, a missing data URI or a file that is no picture does nothing, and one that can't
      // be read is logged.
      Maybe.fromCallable<Bitmap> { intent?.data?.let { MediaStore.Images.Media.getBitmap(contentResolver, it) } }
          .subscribeOn(backgroundScheduler)
          .subscribe({ findViewById<QrCodeReadView>(R.id.qr_code_scan_view).parseBitmap(it) }, { Timber.e(it) })
          .addTo(disposable)
    }
  }
}
