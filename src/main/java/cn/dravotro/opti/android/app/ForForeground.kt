/*
 * Dagger qualifier for dependencies tied to the UI thread and main looper, retained at runtime.
 */
package cn.dravotro.opti.android.app

/**
 * 作为UI线程, and main looper thread的依赖
 */
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.FUNCTION
)
@javax.inject.Qualifier
annotation class ForForeground
