/*
 * Checks that the number and country code entered twice match. It then sends them with the
 * bundle's qr through SetDeviceInfoInteractor. On success it saves the country code in
 * preferences. During registration it then adds the device with qr, t and c; otherwise it tells
 * the view the change succeeded. The bundle and country fields are set in setDeviceInfo and read
 * by the callbacks, so setDeviceInfo must run before addDevice or either callback.
 */
package com.telvanex.kidswatch360.presentation.changesim

import android.net.Uri
import com.telvanex.kidswatch360.data.api.request.settings.SetDeviceInfoRequest
import com.telvanex.kidswatch360.data.api.response.AddDeviceResponse
import com.telvanex.kidswatch360.data.api.response.settings.SetDeviceInfoResponse
import com.telvanex.kidswatch360.data.disk.DiskDataStore
import com.telvanex.kidswatch360.domain.interactors.device.AddDeviceInteractor
import com.telvanex.kidswatch360.domain.interactors.settings.SetDeviceInfoInteractor
import com.telvanex.kidswatch360.domain.model.DeviceStateModel
import com.telvanex.kidswatch360.presentation.common.Presenter
import javax.inject.Inject

class ChangeSimPresenter @Inject constructor(
        private val preferences: DiskDataStore,
        private val setDeviceInfoInteractor: SetDeviceInfoInteractor,
        private val addDeviceInteractor: AddDeviceInteractor
): Presenter<ChangeSimView>() {

    override fun onViewAttached() {
    }

    lateinit var country: String

    lateinit var uri: Uri

    lateinit var bundle: ChangeSimBundle

    /**
     * Example: ("34", "600", "34", "600") sends the request, while ("34", "600", "44", "600")
     * calls validationError(5) and sends nothing.
     */
    fun setDeviceInfo(countryCode: String, phoneNumber: String, confirmCountryCode: String, confirmNumber: String, bundle: ChangeSimBundle) {
        if(phoneNumber == confirmNumber && countryCode == confirmCountryCode) {
            view.showLoading()
            this.bundle = bundle
            this.country = countryCode
            // The first two request fields are sent empty; only qr, the number and the country
            // code are filled.
            setDeviceInfoInteractor.setParams(SetDeviceInfoRequest("", "", bundle.qr, phoneNumber, countryCode))
            execute(setDeviceInfoInteractor, this::onSetDeviceInfoSuccess)
        } else {
            view.validationError(5)
        }
    }

    private fun onSetDeviceInfoSuccess(data: Any) {
        // The response is only cast; none of its contents are used.
        data as SetDeviceInfoResponse
        setCountryCode()

        // During registration the device is added right after its SIM is set
        if(bundle.isRegister)
            addDevice()
        else {
            view.hideLoading()
            view.setDeviceInfoSuccess()
        }
    }

    fun addDevice() {
        view.showLoading()
        addDeviceInteractor.setParams(DeviceStateModel(bundle.qr, bundle.t, bundle.c ?: ""))
        execute(addDeviceInteractor, this::onAddDeviceSuccess)
    }

    private fun onAddDeviceSuccess(data: Any) {
        data as AddDeviceResponse
        view.hideLoading()
        view.addDeviceSuccess()
    }

    private fun setCountryCode() {
        // Saved so getCountryCode can prefill the country field the next time this screen opens.
        preferences.putString("preferenceCountryCode", country)
    }

    fun getCountryCode(): String {
        return preferences.getString("preferenceCountryCode")
    }

}
