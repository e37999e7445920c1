/*
 * Dagger qualifier that tells apart the background Scheduler, as ApplicationObserver injects it
 * for cleanup work.
 */
package cn.dravotro.opti.android.app

/**
 * 作为异步IO线程的依赖: 如网络请求/数据库读写/读取文件等
 */
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.FUNCTION
)
@javax.inject.Qualifier
annotation class ForBackground
