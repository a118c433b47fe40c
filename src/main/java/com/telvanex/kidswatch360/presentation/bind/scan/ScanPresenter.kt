/*
 * Drives the QR bind flow: getDeviceState turns the scanned text into a DeviceStateModel and asks
 * GetDeviceStateInteractor for the device's state. onGetDeviceStateSuccess then rejects the
 * device, shows a state message, passes ChangeSimBundle data to the view or calls addDevice. The
 * parsed uri is shared state, since both of the later steps rebuild their parameters from it, so
 * getDeviceState must run first.
 */
package com.telvanex.kidswatch360.presentation.bind.scan

import android.net.Uri
import android.util.Log

import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.data.api.response.GetDeviceStateResponse
import com.telvanex.kidswatch360.domain.interactors.device.AddDeviceInteractor
import com.telvanex.kidswatch360.domain.interactors.device.GetDeviceStateInteractor
import com.telvanex.kidswatch360.domain.model.DeviceStateModel
import com.telvanex.kidswatch360.domain.model.errors.ApiError
import com.telvanex.kidswatch360.presentation.changesim.ChangeSimBundle
import com.telvanex.kidswatch360.presentation.common.Presenter

import javax.inject.Inject

/**
 * Presenter for the scan
 *
 * [View] reference [ScanView]
 *
 */
class ScanPresenter @Inject constructor(
    private val addDeviceInteractor: AddDeviceInteractor,
    private val getDeviceStateInteractor: GetDeviceStateInteractor
) : Presenter<ScanView>() {
    /**
     * Set by getDeviceState and read again by onGetDeviceStateSuccess and addDevice; reading it
     * before getDeviceState has run throws UninitializedPropertyAccessException.
     */
    lateinit var uri: Uri

    override fun onViewAttached() {}

    /**
     * Request to get the device state before add device
     * @param url url read from QR
     */
    fun getDeviceState(url: String) {
        view.showLoading()
        // Stored so that the asynchronous success callback and a later addDevice call parse the
        // same scanned text.
        uri = Uri.parse(url)

        var deviceState: DeviceStateModel? = null

        // URLs containing PREFIX_URL carry the code in qr, with t and c defaulting to empty; any
        // other text is sent whole as the code, e.g. "AB12" becomes DeviceStateModel("AB12", "",
        // "").
        if (uri.toString().contains(PREFIX_URL)) {
            val code = uri.getQueryParameter(BIND_CODE_QUERY)
            // Without a qr parameter, deviceState stays null and no request is made.
            if (code != null) {
                val imei = uri.getQueryParameter(IMEI_QUERY) ?: ""
                val time = uri.getQueryParameter(TIME_QUERY) ?: ""
                deviceState = DeviceStateModel(code, imei, time)
            }
        } else {
            deviceState = DeviceStateModel(url, "", "")
        }
        if (deviceState == null) {
            genericError()
            return
        }
        // Reading a query parameter throws UnsupportedOperationException on an opaque URI such as
        // "x:y"; the catch then sends the state request without the XGO2 check.
        try {
            //Scan device type
            if (uri.getQueryParameter(IMEI_QUERY).equals(XGO2_DEVICE_TYPE)) {
                // A t value of exactly XGO2, e.g. ...?qr=AB12&t=XGO2, is refused with no request,
                // while a missing t compares unequal because equals on a null String? returns
                // false.
                view.hideLoading()
                view.showAddError()
            } else {
                getDeviceStateInteractor.setParams(deviceState)
                execute(getDeviceStateInteractor, ::onGetDeviceStateSuccess)
            }
        } catch (exception: Exception) {
            getDeviceStateInteractor.setParams(deviceState)
            execute(getDeviceStateInteractor, ::onGetDeviceStateSuccess)
        }
    }

    /**
     * Called when [GetDeviceStateInteractor] succeeds
     * @param data data returned from [GetDeviceStateInteractor]
     */
    private fun onGetDeviceStateSuccess(data: Any?) {
        // The cast throws unless the interactor delivers a GetDeviceStateResponse. A deviceType
        // equal to XGO2_DEVICE_CODE is refused just like the XGO2 t value.
        val response = data as GetDeviceStateResponse
        Log.v(TAG, "deviceState=${response.toString()}")
        if (response.deviceType == XGO2_DEVICE_CODE) {
            view.hideLoading()
            view.showAddError()
        } else {
            when (response.deviceState) {

                // For these two states, having both pn and countryCode present adds the device
                // directly, and loading stays shown until the add result; otherwise the scanned
                // fields go to the view in a ChangeSimBundle flagged true.
                DEVICE_STATE_BIND_OK, DEVICE_STATE_FACTORY_TEST ->
                    if (response.pn != null && response.countryCode != null)
                        addDevice() else {
                        val code = uri.getQueryParameter(BIND_CODE_QUERY)
                        if (code != null) {
                            // A missing t parameter is treated as empty.
                            val imei = uri.getQueryParameter(IMEI_QUERY) ?: ""
                            val time = uri.getQueryParameter(TIME_QUERY) ?: ""
                            view.setDeviceInfo(
                                ChangeSimBundle(
                                    code,
                                    imei,
                                    time,
                                    true
                                )
                            )
                        } else {
                            genericError()
                        }
                    }

                // Each of these states has its own message string; any other state only hides
                // loading.
                DEVICE_STATE_BIND_ERROR -> {
                    view.showDeviceStateError(R.string.scan_state_error3)
                    view.hideLoading()
                }
                DEVICE_STATE_BINDING -> {
                    view.showDeviceStateError(R.string.scan_state_error4)
                    view.hideLoading()
                }
                DEVICE_STATE_UNBINDING -> {
                    view.showDeviceStateError(R.string.scan_state_error5)
                    view.hideLoading()
                }
                else -> view.hideLoading()
            }
        }
    }

    /**
     * Request to add device, returns [ScanView.addDeviceSuccess] on success
     */
    fun addDevice() {
        //Make deviceState from the query parameters of the scanned url
        val deviceState = if (uri.toString().contains(PREFIX_URL)) {
            // Same parsing as in getDeviceState, so a prefixed URL without qr yields null and
            // setParams is skipped.
            val code = uri.getQueryParameter(BIND_CODE_QUERY)
            if (code != null) {
                val imei = uri.getQueryParameter(IMEI_QUERY) ?: ""
                val time = uri.getQueryParameter(TIME_QUERY) ?: ""
                DeviceStateModel(code, imei, time)
            } else null
        }
        // Make deviceState with the whole content retrieved by QR otherwise
        else {
            DeviceStateModel(uri.toString(), "", "")
        }
        deviceState?.let {
            addDeviceInteractor.setParams(it)
        }

        //Request to add device
        execute(addDeviceInteractor, ::onAddDeviceSuccess)
    }

    /**
     * Called when [AddDeviceInteractor] succeeds
     * @param data data returned from [AddDeviceInteractor]
     */
    private fun onAddDeviceSuccess(data: Any?) {
        // Ends the flow that getDeviceState started, which kept loading shown through the add
        // request.
        view.hideLoading()
        view.addDeviceSuccess()
    }

    /**
     * Called when [connectionError] is executed, shows [ScanView.connectionError]
     */
    override fun connectionError() {
        // Each of these Presenter overrides hides loading before forwarding the failure to the
        // matching ScanView method; genericError is also called directly for unusable scan data.
        view.hideLoading()
        view.connectionError()
    }

    /**
     * Called when [onApiError] is executed, shows [ScanView.apiError]
     */
    override fun onApiError(apiError: ApiError) {
        view.hideLoading()
        view.apiError(apiError.message)
    }

    /**
     * Called when [genericError] is executed, shows [ScanView.genericError]
     */
    override fun genericError() {
        view.hideLoading()
        view.genericError()
    }

    companion object {
        private const val TAG = "ScanPresenter"
        /**
         * Matched as a substring of the whole URI string, not as its host.
         */
        private const val PREFIX_URL = "bind.vendor.example"
        private const val BIND_CODE_QUERY = "qr"
        private const val IMEI_QUERY = "t"
        private const val TIME_QUERY = "c"
        private const val XGO2_DEVICE_TYPE = "XGO2"
        private const val XGO2_DEVICE_CODE = "608"
        /**
         * Compared as strings with GetDeviceStateResponse.deviceState.
         */
        private const val DEVICE_STATE_BIND_OK = "1"
        private const val DEVICE_STATE_FACTORY_TEST = "2"
        private const val DEVICE_STATE_BIND_ERROR = "3"
        private const val DEVICE_STATE_BINDING = "4"
        private const val DEVICE_STATE_UNBINDING = "5"
    }
}
