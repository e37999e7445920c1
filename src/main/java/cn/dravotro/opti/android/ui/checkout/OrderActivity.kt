/*
 * Hosts the order screen by placing one OrderFragment into the activity layout. Dependencies are
 * bound before the fragment is added. The fragment is added only on a fresh start and is removed
 * when the activity is destroyed. Menu selections are sent to analytics tracking.
 */
package cn.dravotro.opti.android.ui.checkout

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.ui.common.setupHomeButton
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class OrderActivity : AppCompatActivity() {

    /**
     * replace runs only on the first onCreate. After recreation, the restored fragment is kept
     * in place of this new instance.
     */
    private val fragment = OrderFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order)

        // Inject Dependencies
        bindComponent(this)

        // On recreation the fragment manager restores its own fragment, so adding ours again would
        // duplicate it.
        if (savedInstanceState == null) {
            setFragment()
        }
    }

    private fun setFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button is handled first, and the superclass only runs if that returns false.
        val returnValue = setupHomeButton(item) || super.onOptionsItemSelected(item)
        // Tracking runs for every menu item, whether or not it was handled.
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return returnValue
    }

    override fun onDestroy() {
        supportFragmentManager
            .beginTransaction()
            .remove(fragment)
            .commitAllowingStateLoss()
        super.onDestroy()
    }
}
