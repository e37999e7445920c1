/*
 * Snackbar content, passed around as a UserAlertViewData.
 */
package cn.dravotro.opti.android.ui.model

import android.view.View

import cn.dravotro.opti.android.R

/**
 * The defaulted color and length come before required fields, so callers can skip them only by
 * using named arguments.
 */
data class SnackBarViewData(
    val message: String,
    val color: Int = R.color.signalAlert,
    val length: Int = 0,
    val actionMessage: String,
    val onClickListener: View.OnClickListener
) : UserAlertViewData
