/*
 * Decides whether the device can run ARCore content and asks ARCore to install itself. Support
 * needs ARCore availability, API level N or later and an OpenGL ES version of at least 3.1. The
 * primary constructor takes its dependencies directly; the secondary one gets them from the
 * context and the platform.
 */
package cn.dravotro.opti.ar

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Build

import com.google.ar.core.ArCoreApk

class Ar(
    private val context: Context,
    private val activityManager: ActivityManager,
    private val arCoreApk: ArCoreApk,
    private val sdkVersion: Int,
) {

    companion object {
        /**
         * Compared with the device's GL ES version string after it is converted to a double.
         */
        private const val MIN_OPEN_GL_VERSION = 3.1
    }

    constructor(context: Context): this(
        context = context,
        activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager,
        arCoreApk = ArCoreApk.getInstance(),
        sdkVersion = Build.VERSION.SDK_INT,
    )

    enum class SupportLevel {
        SUPPORTED, NOT_SUPPORTED, UNKNOWN
    }

    enum class InstallationState {
        INSTALLED, INSTALL_REQUESTED, DECLINED
    }

    /**
     * 获取AR当前支持级别.
     *
     * 可用性检查结果暂时无法确定时返回UNKNOWN.
     *
     */
    fun getCurrentSupportLevel(): SupportLevel {
        val availability = arCoreApk.checkAvailability(context)
        return when {
            // A transient result is tested first and reported as UNKNOWN, so callers can check
            // again later.
            availability.isTransient -> SupportLevel.UNKNOWN
            availability.isSupported && isSupportedBuild() && isSupportedOpenGl() -> SupportLevel.SUPPORTED
            else -> SupportLevel.NOT_SUPPORTED
        }
    }

    /**
     * Maps requestInstall's status; a null result or any thrown exception becomes DECLINED.
     */
    fun install(activity: Activity, requestInstallation: Boolean): InstallationState =
        try {
            when (arCoreApk.requestInstall(activity, requestInstallation)) {
                null -> InstallationState.DECLINED
                ArCoreApk.InstallStatus.INSTALLED -> InstallationState.INSTALLED
                ArCoreApk.InstallStatus.INSTALL_REQUESTED -> InstallationState.INSTALL_REQUESTED
            }
        } catch (exception: Exception) { InstallationState.DECLINED }

    private fun isSupportedBuild() = sdkVersion >= Build.VERSION_CODES.N

    private fun isSupportedOpenGl(): Boolean {
        val info = activityManager.deviceConfigurationInfo
        // For example, "3.2" gives 3.2 and passes, while "3.0" gives 3.0 and fails.
        return info.glEsVersion.toDouble() >= MIN_OPEN_GL_VERSION
    }
}
