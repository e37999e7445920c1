package cn.dravotro.opti.android.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

/** Define an object whose lifetime matches that of a view. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewScope
