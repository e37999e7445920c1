/*
 * Extension helpers install the layout's toolbar as the activity's action bar. They set its title,
 * its home-as-up button and an optional logo, either from a string resource or from a
 * ToolbarTextViewData. setupHomeButton serves options-item handling by mapping the home item to
 * onBackPressed and reporting whether it handled the item.
 */
package cn.dravotro.opti.android.ui.common

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.MenuItem
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.model.ToolbarTextViewData

fun AppCompatActivity.setupToolbar(title: Int, setHomeButton: Boolean = true) {
    setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    // If no action bar is available after setSupportActionBar, the settings are skipped without
    // error.
    supportActionBar?.let { actionBar ->
        actionBar.setDisplayHomeAsUpEnabled(setHomeButton)
        actionBar.setHomeButtonEnabled(setHomeButton)
        actionBar.title = getString(title)
    }
}

fun AppCompatActivity.setupToolbar(toolbarViewData: ToolbarTextViewData) {
    setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    supportActionBar?.let { actionBar ->
        actionBar.setDisplayHomeAsUpEnabled(toolbarViewData.setHomeButton)
        actionBar.setHomeButtonEnabled(toolbarViewData.setHomeButton)
        actionBar.title = toolbarViewData.toolbarTitle
        actionBar.subtitle = toolbarViewData.toolbarSubtitle

        // A logo id of 0 means no logo. A positive logoSize rescales only bitmap drawables, to a
        // square of that many pixels (48 gives 48x48), while other drawables keep their size.
        if (toolbarViewData.logo != 0) {
            var imgLogo: Drawable = resources.getDrawable(toolbarViewData.logo, null)
            if (toolbarViewData.logoSize > 0 && imgLogo is BitmapDrawable) {
                val scaledBitmap = Bitmap.createScaledBitmap(
                        imgLogo.bitmap,
                        toolbarViewData.logoSize,
                        toolbarViewData.logoSize, false)
                imgLogo = BitmapDrawable(resources, scaledBitmap)
            }
            actionBar.setLogo(imgLogo)
        }
    }
}

/**
 * Returns false for a null item or any other item, so the caller can fall back to its default
 * handling.
 */
fun AppCompatActivity.setupHomeButton(item: MenuItem?): Boolean {
    item?.let {
        if (it.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
    }
    return false
}

fun setToolbarLogo(activity: AppCompatActivity, @DrawableRes logo: Int) {
    activity.supportActionBar?.setLogo(logo)
}
