/*
 * Runtime-retained Dagger qualifier that separates one binding from other bindings of the same
 * type.
 */
package cn.dravotro.opti.android.app

@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.FUNCTION
)
@javax.inject.Qualifier
annotation class ForTimer
