/*
 * Replaces every space with an underscore, so "a b c" becomes "a_b_c".
 */
@file:JvmName("StringExtensionsKt")

package cn.dravotro.opti.android.util

fun String.replaceSpaceUnderscore() = this.replace(" ", "_")
