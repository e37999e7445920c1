package cn.dravotro.opti.android.ui.common

import java.util.Properties
import javax.inject.Inject

/**
 * The build's settings, read from build-configuration.properties, which ships with the app. A Java
 * system property of the same name overrides each one.
 */
class BuildConfiguration @Inject constructor() {

    private val settings = Properties().apply {
        BuildConfiguration::class.java.getResourceAsStream(SETTINGS)?.use { load(it) }
    }

    private fun setting(name: String): String = System.getProperty(name) ?: settings.getProperty(name, "")

    fun baseUrl() = setting("baseUrl")

    fun sentryDsn() = setting("sentryDsn")

    fun mixpanelToken() = setting("mixpanelToken")

    fun sensorsDataServer() = setting("sensorsDataServer")

    fun weChatAppId() = setting("weChatAppId")

    fun weChatUsername() = setting("weChatUsername")

    fun versionName() = setting("versionName")

    fun isDebugBuild() = setting("buildType") == "debug"

    fun isStagingBuild() = setting("buildType") == "staging"

    fun isReleaseBuild() = setting("buildType") == "release"

    companion object {
        private const val SETTINGS = "/build-configuration.properties"
    }
}
