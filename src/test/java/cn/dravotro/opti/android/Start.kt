package cn.dravotro.opti.android

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/**
 * The app's start under Robolectric, its host here (README: mvn -B test -Dtest=Start): the backend
 * stand-in listens where the baseUrl setting points, Robolectric creates OptizeApplication from the
 * manifest, and the launcher activity starts; the app routes itself until it settles, then the
 * screen that shows is printed with its texts.
 */
@RunWith(RobolectricTestRunner::class)
class Start {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun start() {
        println("Showing: " + Host().launch().settle(quiet = Duration.ofSeconds(2)).screen())
    }
}
