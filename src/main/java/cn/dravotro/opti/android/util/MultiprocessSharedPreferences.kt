/*
 * Reads preferences across processes by querying the content provider through the context's
 * ContentResolver. It writes them directly through the injected Editor.
 */
package cn.dravotro.opti.android.util

import android.content.Context
import android.database.Cursor

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MultiprocessSharedPreferences @Inject constructor(private val editor: Editor) {
    val context: Context = editor.context

    fun getString(key:String, default:String):String{
        val cursor: Cursor? = context.contentResolver.query(context.getContentUri(key, STRING_TYPE),
        null, null, null, null)
        // A null cursor from the resolver yields default. Otherwise getStringValue picks the value
        // and closes the cursor.
        return cursor?.getStringValue(default)?: default
    }

    fun getBoolean(key:String):Boolean{
        val cursor: Cursor? = context.contentResolver.query(context.getContentUri(key, BOOLEAN_TYPE),
            null, null, null, null)
        // A missing or empty value reads as false, since no caller default is offered.
        return cursor?.getBooleanValue(false)?: false
    }

    fun getLong(key:String, default: Long):Long{
        val cursor: Cursor? = context.contentResolver.query(context.getContentUri(key, LONG_TYPE),
            null, null, null, null)
        return cursor?.getLongValue(default)?: default
    }

    fun putString(key:String, value:String){
        editor.putString(key, value)
    }

    fun putBoolean(key:String, value: Boolean){
        editor.putBoolean(key, value)
    }

    fun putLong(key:String, value: Long){
        editor.putLong(key, value)
    }
}
