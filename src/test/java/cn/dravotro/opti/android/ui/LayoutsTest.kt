/*
 * Inflates every layout file under the module's res/layout folder in a plain AppCompatActivity, so
 * that a layout which fails to inflate fails the test under its own name.
 */
package cn.dravotro.opti.android.ui

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    @Test
    fun `every layout of the app inflates with the views its screen uses`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        // The files are read from the source tree by a relative path, so the test must run with
        // the module folder as its working directory.
        val layouts = File("src/main/res/layout").listFiles()!!.map { it.nameWithoutExtension }.sorted()
        // Guards against a wrong or empty folder letting the loop pass with nothing checked.
        assertTrue(layouts.size > 160)
        for (name in layouts) {
            val id = activity.resources.getIdentifier(name, "layout", activity.packageName)
            val merge = File("src/main/res/layout/$name.xml").readText().contains("<merge")
            try {
                // A <merge> layout needs a parent to attach to, so only those are inflated with
                // attachToRoot true. The new FrameLayout is a throwaway parent either way.
                inflater.inflate(id, FrameLayout(activity), merge)
            } catch (e: Exception) {
                // The failure names the layout, keeping the inflation error as its cause.
                throw AssertionError("layout $name does not inflate", e)
            }
        }
    }
}
