package cn.dravotro.opti.android.util

import android.os.Parcelable

/**
 * The CREATOR of a @Parcelize class, which the plugin generates where Kotlin sources can't name it.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Parcelable> parcelableCreator(): Parcelable.Creator<T> =
    T::class.java.getField("CREATOR").get(null) as Parcelable.Creator<T>
