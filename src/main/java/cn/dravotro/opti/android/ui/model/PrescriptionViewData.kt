/*
 * A parcelable list item that holds prescription and refraction exam data.
 */
package cn.dravotro.opti.android.ui.model

import android.os.Parcelable

import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PrescriptionViewData(
    override val id: String,
    val emptyVisibility: Int,
    val keyMessage: String,
    val prescriptionData: ExamViewData,
    val refractionData: ExamViewData
) : Parcelable, BaseListItem
