/*
 * Binds three qualified RxJava schedulers: the Android main thread for foreground work, the io
 * pool for background work and the computation pool for timers. They are unscoped, but each call
 * returns the library's shared scheduler.
 */
package cn.dravotro.opti.android.di

import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.app.ForTimer

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Module
class SchedulerModule {
    @Provides @ForForeground fun providesUiForegroundScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    @Provides @ForBackground fun providesBackgroundScheduler(): Scheduler {
        return Schedulers.io()
    }

    @Provides @ForTimer fun providesTimerScheduler(): Scheduler {
        return Schedulers.computation()
    }
}
