/*
 * Hosts one FavoritesFragment in fragment_container, adding it in onCreate and removing it in
 * onDestroy; menu selections go to the home-button helper, or to the superclass when that returns
 * false, and every selection is reported to analytics.
 */
package cn.dravotro.opti.android.ui.favorites

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.ui.common.setupHomeButton
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FavoritesActivity : AppCompatActivity() {
    private val fragment = FavoritesFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorites)
        bindComponent()
        setFragment(fragment)
    }

    private fun setFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        // If the container already holds a fragment, as after the framework restores a recreated
        // activity, nothing is added, so a second copy is not stacked.
        if (fragmentManager.findFragmentById(R.id.fragment_container) != null) return

        fragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, fragment)
            commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val result = setupHomeButton(item) || super.onOptionsItemSelected(item)

        // Report the menu item click to analytics
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)

        return result
    }

    override fun onDestroy() {
        supportFragmentManager.beginTransaction().run {
            remove(fragment)
            // A plain commit would throw if onDestroy runs after the state has been saved; this
            // variant allows it.
            commitAllowingStateLoss()
        }
        super.onDestroy()
    }
}
