/*
 * Shows a screen whose save button stores a QR code image through TouchPointViewModel, requesting
 * write-storage permission first when it is missing. After a grant, onRequestPermissionsResult
 * starts the same save. The view model's result text is observed and shown as a snackbar. Each
 * onResume calls viewModel.start.
 */
package cn.dravotro.opti.android.ui.touchpoint

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.ui.common.setupHomeButton
import cn.dravotro.opti.android.ui.common.setupToolbar
import com.google.android.material.snackbar.Snackbar
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import javax.inject.Inject

class TouchPointActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory

    lateinit var viewModel: TouchPointViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_touch_point)

        setupToolbar(R.string.touch_point_title, true)

        bindComponent()

        // viewModelFactory is a lateinit filled by bindComponent, so that call must come before
        // this line or reading the factory throws.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(TouchPointViewModel::class.java)

        bindViewToViewModel()
        bindModelToView()
    }

    private fun bindViewToViewModel() {
        // Without permission, a click only asks for it and does not save. The save then runs from
        // onRequestPermissionsResult, so a click that leads to a grant still saves once.
        findViewById<Button>(R.id.touch_point_save_button).setOnClickListener {
            if (isSaveFileSupported()) {
                viewModel.onSaveQrCodeButtonClicked()
            }else {
                requestStoragePermission()
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }
    }

    private fun bindModelToView() {
        viewModel.savingResultViewData.observe(this, Observer {
            Snackbar.make(findViewById<ScrollView>(R.id.content_container), it, Snackbar.LENGTH_SHORT).show()
        })
    }

    override fun onResume() {
        viewModel.start()

        super.onResume()
    }

    /**
     * The granted state is checked again rather than read from results. A denial, or any other
     * request code, does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, results: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, results)

        if (requestCode == STORAGE_PERMISSION_CODE && isSaveFileSupported()) {
            viewModel.onSaveQrCodeButtonClicked()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        (setupHomeButton(item) || super.onOptionsItemSelected(item)).also {
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        }

    private fun isSaveFileSupported() =
        ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    private fun requestStoragePermission() =
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), STORAGE_PERMISSION_CODE)

    companion object {
        private const val STORAGE_PERMISSION_CODE = 0x88
    }
}
