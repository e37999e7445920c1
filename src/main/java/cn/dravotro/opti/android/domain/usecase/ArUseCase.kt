/*
 * Reports, as RxJava Singles, whether AR is supported and whether this process holds the camera
 * permission.
 */
package cn.dravotro.opti.android.domain.usecase

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process

import cn.dravotro.opti.ar.Ar

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ArUseCase @Inject constructor(
    private val context: Context,
    private val ar: Ar
) {

    /**
     * Polls every 200 ms on the given scheduler. takeUntil lets the first non-UNKNOWN level
     * through and then stops, lastOrError emits that level, and only SUPPORTED maps to true. For
     * example, UNKNOWN, UNKNOWN and then another level at 600 ms gives false. While the level
     * stays UNKNOWN, nothing is emitted.
     */
    fun isArSupported(timerScheduler: Scheduler): Single<Boolean> =
        Observable.interval(200, TimeUnit.MILLISECONDS, timerScheduler)
            .map { ar.getCurrentSupportLevel() }
            .takeUntil { it != Ar.SupportLevel.UNKNOWN }
            .lastOrError()
            .map { it == Ar.SupportLevel.SUPPORTED }

    /**
     * Single.just reads the permission when this method is called, not when the Single is
     * subscribed.
     */
    fun isCameraSupported(): Single<Boolean> =
        Single.just(cameraPermission() == PackageManager.PERMISSION_GRANTED)

    private fun cameraPermission(): Int {
        return context.checkPermission(Manifest.permission.CAMERA, Process.myPid(), Process.myUid())
    }
}
