/*
 * Reads and writes one private preferences file of this process, by key.
 */
package cn.dravotro.opti.android.util

import android.content.Context

/**
 * The preferences file behind MultiPreferencesProvider, which serves it to every process.
 */
class SharedPreferencesUtil(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * The ?: keeps the result non-null even if the platform returns null.
     */
    fun getString(key: String, default: String): String = preferences.getString(key, default) ?: default

    /**
     * A missing key reads as false.
     */
    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putString(key: String, value: String) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the value.
        preferences.edit().putString(key, value).apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "multiprocess_preferences"
    }
}
