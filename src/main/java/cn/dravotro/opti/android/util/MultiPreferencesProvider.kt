/*
 * Serves shared preferences through a content provider so that other processes can read and write
 * them by URI. Each URI has two path segments, a key and a type name, which is the form the
 * matcher accepts. insert writes every entry of the given ContentValues as a string through
 * SharedPreferencesUtil. query returns a one-column cursor whose column is named after the key and
 * whose single row holds the value as a string. onCreate must run init before insert or query,
 * since both dereference the matcher.
 */
package cn.dravotro.opti.android.util

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

import timber.log.Timber

class MultiPreferencesProvider : ContentProvider() {
    /**
     * Read from the context's string resource in init; getType embeds it even if it is empty.
     */
    var preferenceAuthority: String? = null
    lateinit var sharedPreferencesUtil: SharedPreferencesUtil
    private var matcher: UriMatcher? = null
    /**
     * Code UriMatcher returns for a two-segment path. Any other path maps to NO_MATCH.
     */
    private val MATCH_DATA = 0x00010000

    private fun init(context: Context?) {
        preferenceAuthority = context.getPreferenceAuthority()
        matcher = UriMatcher(UriMatcher.NO_MATCH)
        matcher?.run {
            addURI(preferenceAuthority, "*/*", MATCH_DATA)
        }
        val applicationContext = context!!.applicationContext
        sharedPreferencesUtil = SharedPreferencesUtil(applicationContext)
    }

    override fun onCreate(): Boolean {
        // Initialises only once, while the matcher is still null.
        matcher?: init(context)
        return true
    }

    override fun getType(uri: Uri): String? = "vnd.android.cursor.item/vnd.$preferenceAuthority.item"

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        if (matcher!!.match(uri) != MATCH_DATA) {
            throw IllegalArgumentException("Unsupported uri $uri")
        }
        val key = uri.pathSegments.last() ?: ""

        // An unrecognised type falls through the when and writes nothing.
        if (key.isEmpty()) return null
        when (key) {
            STRING_TYPE, LONG_TYPE -> (values?.valueSet()
                ?: emptySet<Map.Entry<String, Any>>()).forEach { pair -> addString(pair.key, pair.value, "") }
            BOOLEAN_TYPE -> (values?.valueSet()
                ?: emptySet<Map.Entry<String, Any>>()).forEach { pair ->
                    addString(
                        pair.key,
                        pair.value,
                        BOOLEAN_DEFAULT
                    )
                }
        }
        return null
    }

    /**
     * Null values are stored as the given default, and any non-String value throws
     * IllegalArgumentException. Every type is therefore persisted as a string.
     */
    private fun addString(key: String, value: Any?, default: String) {
        when (value) {
            null -> sharedPreferencesUtil.putString(key, default)
            is String -> sharedPreferencesUtil.putString(key, value)
            else -> throw IllegalArgumentException("Unsupported type")
        }
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        if (matcher!!.match(uri) != MATCH_DATA) {
            throw IllegalArgumentException("Unsupported uri $uri")
        }
        val key: String =  uri.pathSegments[0]
        val type = uri.pathSegments.last() ?: ""
        // The column name is the key. Callers read column 0, so the name itself is not used to
        // find the value.
        val cursor = MatrixCursor(arrayOf(key))

        // A cursor with no rows makes the caller's moveToFirst fail, so the caller falls back to
        // its own default.
        if (type.isEmpty()) return cursor

        val rowBuilder = cursor.newRow()
        when (type) {
            STRING_TYPE, LONG_TYPE -> rowBuilder.add(sharedPreferencesUtil.getString(key, ""))
            BOOLEAN_TYPE -> rowBuilder.add(
                try {
                    sharedPreferencesUtil.getString(key, BOOLEAN_DEFAULT)
                } catch (e: ClassCastException) {
                    Timber.e(e)
                    sharedPreferencesUtil.getBoolean(key).toString().also {
                        sharedPreferencesUtil.putString(key, it)
                    }
                }
            )
        }
        return cursor
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException()
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }
}
