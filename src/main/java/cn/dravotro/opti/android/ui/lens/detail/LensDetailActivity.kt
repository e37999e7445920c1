/*
 * Hosts the lens detail fragment. onCreate resolves the launch intent into fragment arguments,
 * then builds and shows the fragment. If the resolver yields null, the activity finishes instead.
 * onDestroy removes any fragment it created.
 */
package cn.dravotro.opti.android.ui.lens.detail

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.IntentResolver

class LensDetailActivity : AppCompatActivity() {
    private var fragment: LensDetailFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lens_detail)

        setFragment()
    }

    private fun setFragment() {
        val resolver = IntentResolver.LensDetail().resolveIntent(intent)
        if (resolver != null) {
            fragment = LensDetailFragment.buildFragment(supportFragmentManager, resolver)
            fragment?.show(supportFragmentManager)
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        fragment?.let {
            // commitAllowingStateLoss lets the removal commit even after the activity state has
            // been saved, where a plain commit would throw.
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        super.onDestroy()
    }
}
