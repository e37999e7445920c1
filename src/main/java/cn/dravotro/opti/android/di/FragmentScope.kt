package cn.dravotro.opti.android.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

/** Define an object whose lifetime matches that of a fragment. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
