/*
 * Loads the user's devices, keeps them in memory and drives a HomeView with loading, list, error
 * and alert callbacks. Each public action sets parameters on an injected interactor if needed,
 * hands it to the inherited execute with success and failure callbacks, and those callbacks
 * translate results into view calls. The device list is stored only when loading succeeds. Later
 * location pushes patch that stored list in place, so the device list must be loaded first. Watch
 * location refresh and FCM token registration run through the same execute path.
 */
package com.telvanex.kidswatch360.presentation.home

import android.os.Build
import com.telvanex.kidswatch360.data.api.request.account.SetFCMTokenRequest
import com.telvanex.kidswatch360.data.api.request.settings.BaseDeviceIdRequest
import com.telvanex.kidswatch360.data.api.response.BaseSuccessResponse
import com.telvanex.kidswatch360.data.api.response.home.FirebaseNotificationResponse
import com.telvanex.kidswatch360.domain.interactors.account.SetFCMTokenInteractor
import com.telvanex.kidswatch360.domain.interactors.device.GetDeviceListInteractor
import com.telvanex.kidswatch360.domain.interactors.locate.RefreshWatchLocationInteractor
import com.telvanex.kidswatch360.domain.model.errors.ApiError
import com.telvanex.kidswatch360.domain.model.home.Device
import com.telvanex.kidswatch360.domain.model.home.DeviceList
import com.telvanex.kidswatch360.presentation.common.Presenter
import com.telvanex.kidswatch360.presentation.utils.extensions.isFalse
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class HomePresenter @Inject constructor(
    private var getDeviceListInteractor: GetDeviceListInteractor,
    private val refreshWatchLocationInteractor: RefreshWatchLocationInteractor,
    private val setFCMTokenInteractor: SetFCMTokenInteractor
) : Presenter<HomeView>() {

    /**
     * Assigned only in onGetDeviceSuccess, so reading it before a successful load throws
     * UninitializedPropertyAccessException.
     */
    lateinit var devicesList: List<Device>

    /**
     * Overwrites the location fields of the device at currentPosition, which must be a valid index
     * into devicesList. This list is the same instance passed to the view, so the view sees the
     * changes after updateRefreshItem. A null city is stored as an empty string.
     */
    fun updateCurrentDeviceLocation(
        currentPosition: Int,
        refreshLocationData: FirebaseNotificationResponse
    ) {
        devicesList[currentPosition].location.addr = refreshLocationData.addr
        devicesList[currentPosition].location.city = refreshLocationData.city ?: ""
        devicesList[currentPosition].location.country = refreshLocationData.country
        devicesList[currentPosition].location.poi = refreshLocationData.poi
        devicesList[currentPosition].location.province = refreshLocationData.province
        devicesList[currentPosition].location.rad = refreshLocationData.rad
        devicesList[currentPosition].location.lat = refreshLocationData.lat
        devicesList[currentPosition].location.lng = refreshLocationData.lng
        devicesList[currentPosition].location.time = refreshLocationData.time

        view.updateRefreshItem()
    }

    /**
     * Loading is shown here and hidden by whichever success or failure callback runs.
     */
    fun callGetDeviceList() {
        view.showLoading()
        execute(
            getDeviceListInteractor, ::onGetDeviceSuccess,
            ::onRetryConnectionError, ::onRetryApiError, genericError = ::onRetryGenericError
        )
    }

    /**
     * The list is stored before the view is notified, and the important-message check runs only
     * after the list has been shown.
     */
    private fun onGetDeviceSuccess(data: Any) {
        devicesList = (data as DeviceList).devices
        view.hideLoading()
        view.getDeviceListSuccess(devicesList)
        checkImportantMessages(devicesList)
    }

    // Shows the dialog once if any device has a pending SOS, tamper or mode change message
    private fun checkImportantMessages(devicesList: List<Device>) {
        for (d in devicesList) {
            // Any nonzero sos, tamper or changeModeReq value counts as pending. The whole list,
            // not just the matching device, is passed to the dialog.
            if (d.importantMessage != null && (d.importantMessage!!.sos != 0 || d.importantMessage!!.tamper != 0 || d.importantMessage?.changeModeReq!! != 0)) {
                view.showImportantMessageDialog(devicesList)
                break
            }
        }
    }

    override fun onViewAttached() {}

    /**
     * The ApiError details are ignored, so API and generic failures both show the "genericError"
     * retry state. These handlers also serve setFCMToken failures.
     */
    private fun onRetryApiError(apiError: ApiError) {
        view.showRetryError("genericError")
        view.hideLoading()
    }

    private fun onRetryConnectionError() {
        view.showRetryError("connectionError")
        view.hideLoading()
    }

    private fun onRetryGenericError() {
        view.showRetryError("genericError")
        view.hideLoading()
    }

    /**
     * Only an API-error handler is passed; the other failure callbacks fall back to execute's
     * defaults.
     */
    fun refreshWatchLocation(deviceId: String) {
        refreshWatchLocationInteractor.setParams(BaseDeviceIdRequest(deviceId))
        execute(refreshWatchLocationInteractor, ::onRefreshWatchLocationSuccess, onApiError = ::onRefreshWatchError)
    }

    /**
     * Only the request is cancelled; no view callback runs, so the caller handles the animation.
     */
    fun cancelRefreshWatch() {
        refreshWatchLocationInteractor.cancel()
    }

    /**
     * A false success flag stops the refresh animation and shows the refresh error. A true flag
     * only hides the error and leaves the animation running.
     */
    private fun onRefreshWatchLocationSuccess(data: Any) {
        with(data as BaseSuccessResponse) {
            if (success.isFalse()) {
                view.stopRefreshAnimation()
                view.showRefreshError()
            } else {
                view.hideRefreshError()
            }
        }
    }

    /**
     * Loading is hidden even though refreshWatchLocation never showed it.
     */
    private fun onRefreshWatchError(apiError: ApiError) {

        view.hideLoading()

        // Only the first error code is checked. For example, codes [1018] show the
        // refresh-specific error, while [500] shows apiError.message.
        if (apiError.code[0] == 1018) {
            view.stopRefreshAnimation()
            view.showRefreshError()
        } else {
            view.stopRefreshAnimation()
            view.showError(apiError.message)

        }
    }

    fun setFCMToken(token: String) {
        // Sends the token with device and locale details, such as a locale string like "en_US" and
        // a time zone id like "Europe/Paris".
        setFCMTokenInteractor.setParams(SetFCMTokenRequest(
            fcmToken = token,
            manufacturer = Build.MANUFACTURER,
            brand = Build.BRAND,
            model = Build.MODEL,
            osVer = Build.VERSION.RELEASE,
            userLang = Locale.getDefault().toString(),
            timeZone = TimeZone.getDefault().id
        ))
        execute(setFCMTokenInteractor, ::onSetFCMTokenInteractorSuccess,
            ::onRetryConnectionError, ::onRetryApiError, genericError = ::onRetryGenericError)
    }

    /**
     * A successful token registration causes no view change.
     */
    private fun onSetFCMTokenInteractorSuccess(data: Any) {
    }
}
