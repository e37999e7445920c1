/*
 * Holds an editable address form: the screen pushes field edits in, and the class mirrors the
 * address into LiveData fields and an enable flag for the continue button. `currentAddress` is the
 * working copy that every edit replaces through `copy`. It is seeded by `start`, which must run
 * before any other call. Province and city choices come from a list read by `loadProvinces`, and
 * the picker opened by `onProvinceClicked` or `onCityClicked` sends its result back through
 * `onTextPicked`. Saving, picker requests and back navigation reach the screen only as `Action`
 * events on `action`.
 */
package cn.dravotro.opti.android.ui.checkout.address

import android.content.Intent

import androidx.lifecycle.MutableLiveData

import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.domain.model.AddressDetail
import cn.dravotro.opti.android.domain.model.AddressTag
import cn.dravotro.opti.android.domain.model.SaveAddressResponse
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.BuildConfiguration
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.mapper.isValid
import cn.dravotro.opti.android.ui.mapper.toPhoneNumber
import cn.dravotro.opti.android.ui.mapper.OrderMapper
import cn.dravotro.opti.android.ui.model.Province
import cn.dravotro.opti.android.ui.model.Provinces

import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import java.io.BufferedReader

import javax.inject.Inject

class AddressDetailViewModel @Inject
constructor(
    usesCases: UseCases,
    private val buildConfiguration: BuildConfiguration,
    private val startIntentResolver: IntentResolver.StartLogin,
    private val addressIntentResolver: IntentResolver.AddressDetailPage,
    private val orderMapper: OrderMapper,
    @ForBackground private val backgroundScheduler: Scheduler,
    @ForForeground private val foregroundScheduler: Scheduler
) : BaseViewModel() {

    // Only the LiveData for the progress flag, button flag, default flag, province and city is
    // rewritten on changes; text edits update just this copy.
    private lateinit var currentAddress: AddressDetail
    // Tells `onTextPicked` whether the last opened picker listed cities or provinces.
    private var isPickingCity = false
    val fullName = MutableLiveData<String>()
    val contactNumber = MutableLiveData<String>()
    val province = MutableLiveData<String>()
    val city = MutableLiveData<String>()
    val addressLine1 = MutableLiveData<String>()
    val showProgress = MutableLiveData<Boolean>()
    val enableContinueButton = MutableLiveData<Boolean>()
    val setDefaultAddress = MutableLiveData<Boolean>()
    // One-off events for the screen; a `PublishProcessor` gives each event only to subscribers
    // present when it is emitted.
    val action: PublishProcessor<Action> = PublishProcessor.create()

    private val ordersUseCase = usesCases.ordersUseCase
    // Stays empty until `loadProvinces` succeeds, so the province picker lists nothing before
    // that.
    private var provinceList: Provinces = Provinces.EMPTY
    // Supplies the city list for the city picker and for `provinceChanged`.
    private var selectProvince: Province = Province.EMPTY

    fun start(intent: Intent) {
        // An address passed in the intent wins; otherwise staging builds start from a pre-filled
        // address and other builds from an empty one.
        currentAddress = addressIntentResolver.resolveIntent(intent)
            ?: if (buildConfiguration.isStagingBuild()) AddressDetail.PRE_FILLED else AddressDetail.EMPTY
        setDefaultAddress.value = currentAddress.tag == AddressTag.PRIMARY
        fullName.value = currentAddress.fullname
        contactNumber.value = currentAddress.contactPhoneNumber.number
        province.value = currentAddress.province
        city.value = currentAddress.city
        addressLine1.value = currentAddress.addressLine1
        showProgress.value = false
        // Reset first, then `validateInput` sets the real value from the seeded address.
        enableContinueButton.value = false
        validateInput()
    }

    fun fullNameChanged(fullName: String) {
        currentAddress = currentAddress.copy(fullname = fullName)
        validateInput()
    }

    fun contactPhoneNumberChanged(contactPhoneNumber: String) {
        currentAddress = currentAddress.copy(contactPhoneNumber = contactPhoneNumber.toPhoneNumber())
        validateInput()
    }

    fun addressLine1Changed(addressLine1: String) {
        currentAddress = currentAddress.copy(addressLine1 = addressLine1)
        validateInput()
    }

    // Turns the button off while the request runs, so it cannot be sent twice; `doFinally`
    // restores it from the address's validity on success or error.
    fun saveAddress() {
        startLoading()
        ordersUseCase.saveAddress(orderMapper.toSaveAddressConfig(currentAddress))
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .doFinally { stopLoading() }
            .subscribeBy(
                onError = ::handleError,
                onSuccess = ::updateAddress
            )
            .addTo(compositeDisposable)
    }

    fun onDefaultFlagClicked() {
        // Needs `start` to have run first, since it set this value.
        val updatedDefaultFlag = setDefaultAddress.value!!.not()
        setDefaultAddress.value = updatedDefaultFlag
        // The tag alone marks the default address; the flag does not change validity, so no check
        // follows.
        currentAddress = currentAddress.copy(
            tag = when (updatedDefaultFlag) {
                true -> AddressTag.PRIMARY
                false -> AddressTag.NO_TAG
            }
        )
    }

    private fun validateInput() {
        enableContinueButton.value = currentAddress.isValid()
    }

    private fun startLoading() {
        showProgress.value = true
        enableContinueButton.value = false
    }

    // Recomputes the button from the current address instead of restoring the previous value, so
    // edits made while loading are counted.
    private fun stopLoading() {
        showProgress.value = false
        enableContinueButton.value = currentAddress.isValid()
    }

    private fun updateAddress(addressResponse: SaveAddressResponse) {
        when (addressResponse) {
            is SaveAddressResponse.Success -> action.onNext(Action.FallBack(true))
            // On an expired token, the screen is sent to the login destination instead of closing.
            SaveAddressResponse.ExpiredToken -> action.onNext(Action.ReLogin(startIntentResolver.destination))
        }
    }

    // The `doFinally` also clears progress and recomputes the button here, even though no
    // `startLoading` ran. On success, the province already shown is matched by name, and
    // `provinceChanged` then picks the city.
    fun loadProvinces(bf: BufferedReader) {
        ordersUseCase.getProvinces(bf)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .doFinally { stopLoading() }
            .subscribeBy(onError = ::handleError, onSuccess = {
                provinceList = it
                // Fall back to the province at index 29 when the current one is not in the list
                val matchedProvince = provinceList.provinces.firstOrNull { it.provinceName == province.value } ?: provinceList.provinces[29]
                selectProvince = matchedProvince
                provinceChanged(selectProvince.provinceName)
            })
            .addTo(compositeDisposable)
    }

    // Clearing the flag routes the next picked text to the province branch.
    fun onProvinceClicked() {
        val provinceName = provinceList.provinces.map { it.provinceName }
        isPickingCity = false
        action.onNext(Action.PickTextItem(provinceName, currentAddress.province))
    }

    fun onCityClicked() {
        isPickingCity = true
        val cityName = selectProvince.cities.map { it.cityName }
        action.onNext(Action.PickTextItem(cityName, currentAddress.city))
    }

    // A province with the same name is ignored, so the chosen city is kept; any other name is
    // looked up in `provinceList` and must be present there.
    fun onTextPicked(result: String) {
        when (isPickingCity) {
            true -> cityChanged(result)
            false -> run {
                if (result != province.value) {
                    selectProvince = provinceList.provinces.first { it.provinceName == result }
                    provinceChanged(result)
                }
            }
        }
    }

    // `selectProvince` must already point at this province. For example, if city "A" is shown and
    // the province has cities "B" and "A", then "A" is kept; if the province lacks "A", its first
    // city "B" is taken.
    private fun provinceChanged(provinceText: String) {
        currentAddress = currentAddress.copy(province = provinceText)
        province.value = currentAddress.province
        // Keep the current city if the province has it, otherwise take its first city
        val matchedCity = selectProvince.cities.firstOrNull { it.cityName == city.value } ?: selectProvince.cities[0]
        cityChanged(matchedCity.cityName)
    }

    // Province and city are not checked by `validateInput` here, so the button state is not
    // updated after this call.
    private fun cityChanged(cityText: String) {
        currentAddress = currentAddress.copy(city = cityText)
        city.value = currentAddress.city
    }

    fun onBackPressed() {
        // `false` here versus `true` after a successful save tells the screen whether the address
        // was saved.
        action.onNext(Action.FallBack(false))
    }
}
