/*
 * Dagger qualifier marking a Context dependency scoped to the application lifecycle, retained at
 * runtime.
 */
package cn.dravotro.opti.android.app

/**
 * 作用在app生命周期的Context依赖.
 */
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.FUNCTION
)
@javax.inject.Qualifier
annotation class ForApplication
