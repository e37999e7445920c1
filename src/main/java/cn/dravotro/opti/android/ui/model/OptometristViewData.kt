/*
 * Four display strings for one optometrist, made Parcelable by @Parcelize for Intents and Bundles.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class OptometristViewData(
    val id: String,
    val name: String,
    val title: String,
    val icon: String
) : Parcelable
