@file:JvmName("MultiPreferencesProviderKt")

package cn.dravotro.opti.android.util

import android.content.Context
import android.database.Cursor
import android.net.Uri

import cn.dravotro.opti.android.R

fun Context?.getPreferenceAuthority()= this?.getString(R.string.multiprocess_preferences_authority)?:""
fun Context?.getContentUri(key:String, type:String)  = Uri.parse("content://${getPreferenceAuthority()}")
    .buildUpon().appendPath(key).appendPath(type).build()
fun Cursor.getStringValue(default:String):String{
    // Reads column 0 of the first row and falls back to default when there is no row or the cell
    // is null. It always closes the cursor.
    val value = if (this.moveToFirst()) this.getString(0) ?: default else default
    this.close()
    return value
}

fun Cursor.getBooleanValue(default: Boolean):Boolean{
    // An empty string gives default. Any other text is true only if it equals "true" ignoring
    // case.
    return this.getStringValue("").run { if(isEmpty()) default else this.toBoolean() }.also { this.close() }
}

fun Cursor.getLongValue(default: Long):Long{
    // Any non-empty text that is not an integer makes toLong throw NumberFormatException.
    return this.getStringValue("").run { if(isEmpty()) default else this.toLong() }.also { this.close() }
}
internal const val STRING_TYPE = "string"
internal const val BOOLEAN_TYPE = "boolean"
internal const val LONG_TYPE = "long"
internal const val BOOLEAN_DEFAULT = "false"
