/*
 * Turns a device id and an expiry in seconds into a SetFlightModeRequest, runs it through the
 * interactor and has the view undo the switch when the request fails. Connection, generic and API
 * errors each keep the base handling and then call revertSwitch.
 */
package com.telvanex.kidswatch360.presentation.dashboard.flightmode

import com.telvanex.kidswatch360.data.api.request.settings.SetFlightModeRequest
import com.telvanex.kidswatch360.data.api.response.BaseSuccessResponse
import com.telvanex.kidswatch360.domain.interactors.settings.SetFlightModeInteractor
import com.telvanex.kidswatch360.domain.model.errors.ApiError
import com.telvanex.kidswatch360.presentation.common.Presenter
import com.telvanex.kidswatch360.presentation.utils.extensions.isFalse

import javax.inject.Inject

class FlightModePresenter @Inject constructor(
    private val setFlightModeInteractor: SetFlightModeInteractor
) : Presenter<FlightModeView>() {


    override fun onViewAttached() {}

    fun setFlightMode(deviceId:String,expire:String) {

        view.showLoading()
        val request = SetFlightModeRequest(
            deviceId,
            expire

        )

        // Params must be set before execute, which runs the interactor and passes its result to
        // onSetFlightModeSuccess.
        setFlightModeInteractor.setParams(request)
        execute(setFlightModeInteractor, ::onSetFlightModeSuccess)
    }
    override fun connectionError() {
        super.connectionError()
        view.revertSwitch()
    }
    override fun genericError() {
        super.genericError()
        view.revertSwitch()
    }
    override fun onApiError(apiError: ApiError) {
        super.onApiError(apiError)
        view.revertSwitch()
    }

    private fun onSetFlightModeSuccess(data: Any) {
        // A response that arrives but reports success false also reverts the switch. Loading is
        // hidden in both cases.
        if ((data as BaseSuccessResponse).success.isFalse()) {
            view.revertSwitch()
        }

        view.hideLoading()
    }

}
