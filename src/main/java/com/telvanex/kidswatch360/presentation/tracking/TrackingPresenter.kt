/*
 * Starts a device-tracking request and gives its expiry back to TrackingView. The steps are: show
 * loading, set the device id on the interactor, run it, and on success hide loading and pass
 * expireIn on.
 */
package com.telvanex.kidswatch360.presentation.tracking

import com.telvanex.kidswatch360.data.api.request.settings.BaseDeviceIdRequest
import com.telvanex.kidswatch360.data.api.response.locate.TrackingResponse
import com.telvanex.kidswatch360.domain.interactors.locate.TrackingDeviceInteractor
import com.telvanex.kidswatch360.presentation.common.Presenter
import javax.inject.Inject

class TrackingPresenter @Inject constructor(private val trackingDeviceInteractor: TrackingDeviceInteractor):Presenter<TrackingView>() {

    fun trackingDevice(deviceId:String){

        view.showLoading()
        val request = BaseDeviceIdRequest(deviceId)
        // setParams must run before execute so that the interactor runs with this device id.
        trackingDeviceInteractor.setParams(request)
        execute(trackingDeviceInteractor, ::onTrackingDeviceSuccess)
    }

    private fun onTrackingDeviceSuccess(data: Any?){
        // The cast throws if the interactor delivers null or anything other than a
        // TrackingResponse.
        val response = data as TrackingResponse

        view.hideLoading()
        view.trackingDeviceSuccess(response.expireIn)
    }

    override fun onViewAttached() {
    }
}
