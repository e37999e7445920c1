/*
 * Turns the profile carried by an intent into view data for the details screen. start sets the
 * toolbar data, gets the VisionProfile from the resolver and passes its exam results through the
 * mapper into three LiveData fields. The activity observes these fields.
 */
package cn.dravotro.opti.android.ui.profiledetails

import android.content.Intent

import androidx.lifecycle.MutableLiveData

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.domain.model.VisionProfile
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.mapper.VisionProfileMapper
import cn.dravotro.opti.android.ui.model.ExamViewData
import cn.dravotro.opti.android.ui.model.ProfileDetailsOptometristViewData
import cn.dravotro.opti.android.ui.model.ToolbarViewData

import javax.inject.Inject

class ProfileDetailsViewModel @Inject constructor(
    private val profileDetailsResolver: IntentResolver.ProfileDetails,
    private val mapper: VisionProfileMapper
) : BaseViewModel() {
    val toolbarViewData = MutableLiveData<ToolbarViewData>()
    val optometristViewData = MutableLiveData<ProfileDetailsOptometristViewData>()
    val refractionDataViewData = MutableLiveData<ExamViewData>()
    val prescriptionDataViewData = MutableLiveData<ExamViewData>()

    /**
     * The intent must carry a profile, because a null result from resolveIntent makes the !! throw
     * after the toolbar value is already set.
     */
    fun start(intent: Intent) {
        toolbarViewData.value = ToolbarViewData(R.string.profile_details_title, true)
        val profile = profileDetailsResolver.resolveIntent(intent)!!
        setProfileDetailsViewData(profile)
    }

    /**
     * All three values come from visionProfile.examResults. They are set through value, which has
     * to run on the main thread.
     */
    private fun setProfileDetailsViewData(visionProfile: VisionProfile) {
        optometristViewData.value = mapper.toOptometristData(visionProfile.examResults)
        refractionDataViewData.value = mapper.toExamViewData(visionProfile.examResults.refractionData)
        prescriptionDataViewData.value = mapper.toPrescriptionViewData(visionProfile.examResults.prescriptionData)
    }
}
