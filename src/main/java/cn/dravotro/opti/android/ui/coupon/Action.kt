package cn.dravotro.opti.android.ui.coupon

import android.content.Context
import android.content.Intent

/**
 * Screen outcomes of CouponListViewModel; the destination takes a Context, so the activity builds
 * the Intent.
 */
sealed class Action {
    data class StartNext(val destination: (Context) -> Intent) : Action()

    object ShowRedeem : Action()

    object WeChatNotInstalled : Action()
}
