/*
 * Marker annotation with no members, kept at runtime for reflection.
 */
package cn.dravotro.opti.android.di

@Retention(AnnotationRetention.RUNTIME)
annotation class GravityFlag
