package cn.dravotro.opti.android.data.provider

import android.app.Application
import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.domain.model.AccessToken
import cn.dravotro.opti.android.domain.model.UnityAssetResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssetsProviderTest {

    @get:Rule
    val rule = BackendRule()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Built lazily, on first use in the test body, after the rule has started the backend.
     */
    private val provider by lazy { AssetsProvider(rule.api, app) }

    private val folder by lazy { app.getExternalFilesDir("vto")!! }

    @Test
    fun `a frame's asset is unpacked once into the vto folder, until the cleanup`() {
        val token = AccessToken(rule.backend.store.signIn("13800000001"))
        assertEquals(UnityAssetResponse.Success("fr-1001"), provider.unityAsset(token, "fr-1001").blockingGet())
        // the first entry of the zip, which the stand-in makes from the frame's material keys
        assertEquals("""{"frame_id":"fr-1001","material_keys":["LUM1001_BLK","LUM1001_TOR"]}""", File(folder, "fr-1001").readText())
        // cached: no call, so even an expired token gets it
        assertEquals(UnityAssetResponse.Success("fr-1001"), provider.unityAsset(AccessToken("expired"), "fr-1001").blockingGet())
        // fr-2001 is not cached, so the request goes out, and the unknown token maps to
        // ExpiredToken instead of an error.
        assertEquals(UnityAssetResponse.ExpiredToken, provider.unityAsset(AccessToken("expired"), "fr-2001").blockingGet())
        // a frame without a try-on asset is an error, and nothing is kept
        assertTrue(runCatching { provider.unityAsset(token, "fr-1002").blockingGet() }.isFailure)
        // Neither the expired-token miss nor the failed frame leaves a file, so only the first
        // frame's file exists.
        assertEquals(listOf("fr-1001"), folder.list()!!.toList())

        provider.cleanup().blockingAwait()
        // cleanup deletes the folder itself, not just its files.
        assertFalse(folder.exists())
        // With the cache gone, the same frame is downloaded again and the folder is created anew.
        assertEquals(UnityAssetResponse.Success("fr-1001"), provider.unityAsset(token, "fr-1001").blockingGet())
        assertTrue(File(folder, "fr-1001").exists())
    }
}
