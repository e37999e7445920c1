package cn.dravotro.opti.android.domain.usecase

import io.reactivex.Flowable
import io.reactivex.Scheduler

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TimerUseCase @Inject constructor() {

  /**
   * Returns a Flowable counting down in seconds with an occurrence of every 1 second.
   *
   * The function returns the flow using the passed [timerScheduler] and [periodInSeconds] in its
   * calculation of the amount left of seconds.
   *
   * Ex of usage: if you have [periodInSeconds] of `10` it will emit `10`, `9` ... `2`, `1`.
   *
   * @param periodInSeconds The timer's duration in seconds
   * @param timerScheduler The Scheduler to use for emitting timers
   */
  fun countdownTimer(periodInSeconds: Long, timerScheduler: Scheduler): Flowable<Long> {
    // The first tick fires at once. With 10, it emits 10 at 0 s and 1 at 9 s, then completes, and
    // 0 is never emitted. Zero completes with no items, and a negative periodInSeconds makes take
    // throw.
    val flow =
        Flowable.interval(
                /*initialDelay=*/ 0,
                /*period=*/ 1,
                /*TimeUnit=*/ TimeUnit.SECONDS,
                /*Scheduler=*/ timerScheduler)
            .take(
                /* timer runs for periodInSeconds */
                periodInSeconds)
            .map(
                /* The timer emits elapsed seconds, and we need to know how many seconds remain, hence the map */
                /* 0 -> 1 -> 2 -> 3 -> 4 -> 5 -> 6 -> 7 -> 8 -> 9 */
                /* 10 -> 9 -> 8 -> 7 -> 6 -> 5 -> 4 -> 3 -> 2 -> 1 */
                { second -> periodInSeconds - second })

    return flow
  }
}
