/*
 * Writes key/value settings through the app's ContentResolver, doing one insert per put call
 * against a URI built from the key and a type tag. Each put returns the same Editor, so calls can
 * be chained.
 */
package cn.dravotro.opti.android.util

import android.content.ContentValues
import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Editor @Inject constructor(
    val context: Context,
) {
    /**
     * The singleton keeps this one ContentValues, and every put adds to it without clearing it, so
     * a later insert also carries keys put earlier.
     */
    private val values: ContentValues = ContentValues()

    fun putString(key: String, value: String?): Editor {
        values.put(key, value)
        context.contentResolver.insert(
            context.getContentUri(key, "string"),
            values
        )
        return this
    }

    fun putBoolean(key: String, value: Boolean): Editor {
        // Booleans and longs are sent as strings; only the type tag in the URI carries their type.
        values.put(key, value.toString())
        context.contentResolver.insert(
            context.getContentUri(key, "boolean"),
            values
        )
        return this
    }

    fun putLong(key: String, value: Long): Editor {
        values.put(key, value.toString())
        context.contentResolver.insert(
            context.getContentUri(key, "long"),
            values
        )
        return this
    }
}
