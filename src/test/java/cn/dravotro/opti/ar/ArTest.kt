/*
 * Drives Ar with a faked ArCoreApk, a shadowed ActivityManager that reports a chosen OpenGL ES
 * version, and a chosen SDK level. It then checks the support level and installation state
 * returned. The helper ar builds a new instance for each case, so every assertion starts from its
 * own inputs.
 */
package cn.dravotro.opti.ar

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.ConfigurationInfo
import android.os.Build
import com.google.ar.core.ArCoreApk
import com.google.ar.core.ArCoreApk.Availability
import com.google.ar.core.ArCoreApk.InstallStatus
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * glEs uses the encoding of reqGlEsVersion, with the major version in the high 16 bits and the
     * minor in the low 16. So 0x30002 is 3.2, 0x30001 is 3.1 and 0x30000 is 3.0. The default
     * install throws the user-declined exception, so only cases that pass a lambda get another
     * answer.
     */
    private fun ar(availability: Availability, glEs: Int = 0x30002, sdk: Int = Build.VERSION_CODES.Q, install: () -> InstallStatus = { throw UnavailableUserDeclinedInstallationException() }): Ar {
        val activityManager = app.getSystemService(ActivityManager::class.java)
        // The shadow makes getDeviceConfigurationInfo return this info; it is set before Ar
        // receives the manager.
        shadowOf(activityManager).setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = glEs })
        // Both overrides only echo the case's inputs: checkAvailability ignores the context, and
        // requestInstall ignores both its arguments.
        val arCore = object : ArCoreApk() {
            override fun checkAvailability(context: Context) = availability
            override fun requestInstall(activity: Activity, userRequestedInstall: Boolean) = install()
        }
        // The SDK level is passed as an argument, so each case can choose it without @Config(sdk).
        return Ar(app, activityManager, arCore, sdk)
    }

    @Test
    fun `AR needs ARCore, Android N and OpenGL ES 3_1, and a check still running is unknown`() {
        assertEquals(Ar.SupportLevel.SUPPORTED, ar(Availability.SUPPORTED_INSTALLED).getCurrentSupportLevel())
        // An ARCore that can be installed but is not yet installed still counts as supported, and
        // 3.1 is enough.
        assertEquals(Ar.SupportLevel.SUPPORTED, ar(Availability.SUPPORTED_NOT_INSTALLED, glEs = 0x30001).getCurrentSupportLevel())
        // 3.0 is expected to fall short.
        assertEquals(Ar.SupportLevel.NOT_SUPPORTED, ar(Availability.SUPPORTED_INSTALLED, glEs = 0x30000).getCurrentSupportLevel())
        // M (API 23) is below N (API 24).
        assertEquals(Ar.SupportLevel.NOT_SUPPORTED, ar(Availability.SUPPORTED_INSTALLED, sdk = Build.VERSION_CODES.M).getCurrentSupportLevel())
        assertEquals(Ar.SupportLevel.NOT_SUPPORTED, ar(Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE).getCurrentSupportLevel())
        assertEquals(Ar.SupportLevel.NOT_SUPPORTED, ar(Availability.UNKNOWN_ERROR).getCurrentSupportLevel())
        // Only the still-checking availability is expected to give UNKNOWN.
        assertEquals(Ar.SupportLevel.UNKNOWN, ar(Availability.UNKNOWN_CHECKING).getCurrentSupportLevel())
    }

    @Test
    fun `an install the user refuses counts as declined`() {
        // get() returns the activity without driving it through its lifecycle.
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        assertEquals(Ar.InstallationState.INSTALLED, ar(Availability.SUPPORTED_INSTALLED) { InstallStatus.INSTALLED }.install(activity, true))
        assertEquals(Ar.InstallationState.INSTALL_REQUESTED, ar(Availability.SUPPORTED_NOT_INSTALLED) { InstallStatus.INSTALL_REQUESTED }.install(activity, true))
        // No lambda is passed, so requestInstall throws
        // UnavailableUserDeclinedInstallationException.
        assertEquals(Ar.InstallationState.DECLINED, ar(Availability.SUPPORTED_NOT_INSTALLED).install(activity, true))
    }
}
