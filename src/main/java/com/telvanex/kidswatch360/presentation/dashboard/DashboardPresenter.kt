/*
 * Drives the device dashboard screen. Every public method except getDeviceInfo shows a loading
 * indicator, loads a request into one of the injected interactors, and passes that interactor to
 * execute along with a private callback. The callback casts the untyped result and updates the
 * view. getDeviceInfo instead configures the layout and lists directly from a Device, with no
 * request. Beep and flash keep the requested switch state in fields, so their callbacks can revert
 * the switch or start a countdown. Params must be set on an interactor before execute, because
 * each operation reuses the same injected instance.
 */
package com.telvanex.kidswatch360.presentation.dashboard

import com.telvanex.kidswatch360.data.api.request.command.BaseCommandRequest
import com.telvanex.kidswatch360.data.api.request.settings.BaseDeviceIdRequest
import com.telvanex.kidswatch360.data.api.request.settings.SetAutoAnswerRequest
import com.telvanex.kidswatch360.data.api.request.settings.SetTamperRequest
import com.telvanex.kidswatch360.data.api.request.settings.events.SetStateEventRequest
import com.telvanex.kidswatch360.data.api.response.BaseSuccessResponse
import com.telvanex.kidswatch360.domain.interactors.command.RemoteRebootInteractor
import com.telvanex.kidswatch360.domain.interactors.command.RemoteShutdownInteractor
import com.telvanex.kidswatch360.domain.interactors.command.SendBeepInteractor
import com.telvanex.kidswatch360.domain.interactors.command.SendFlashInteractor
import com.telvanex.kidswatch360.domain.interactors.contacts.GetContactsInteractor
import com.telvanex.kidswatch360.domain.interactors.device.GetDeviceListInteractor
import com.telvanex.kidswatch360.domain.interactors.device.RemoveDeviceInteractor
import com.telvanex.kidswatch360.domain.interactors.device.ResetDeviceInteractor
import com.telvanex.kidswatch360.domain.interactors.settings.SetAutoAnswerInteractor
import com.telvanex.kidswatch360.domain.interactors.settings.SetTamperInteractor
import com.telvanex.kidswatch360.domain.interactors.settings.events.SetStateEventInteractor
import com.telvanex.kidswatch360.domain.model.contacts.ContactList
import com.telvanex.kidswatch360.domain.model.home.Device
import com.telvanex.kidswatch360.domain.model.home.DeviceList
import com.telvanex.kidswatch360.domain.model.home.Event
import com.telvanex.kidswatch360.presentation.common.Presenter
import com.telvanex.kidswatch360.presentation.utils.extensions.formatDateToApi
import com.telvanex.kidswatch360.presentation.utils.extensions.isFalse
import com.telvanex.kidswatch360.presentation.utils.extensions.isTrue

import java.util.Date

import javax.inject.Inject

class DashboardPresenter @Inject constructor(
	private val getDeviceListInteractor: GetDeviceListInteractor,
	private val remoteShutdownInteractor: RemoteShutdownInteractor,
	private val remoteRebootInteractor: RemoteRebootInteractor,
	private val eventInteractor: SetStateEventInteractor,
	private val removeDeviceInteractor: RemoveDeviceInteractor,
	private val getContactsInteractor: GetContactsInteractor,
	private val resetDeviceInteractor: ResetDeviceInteractor,
	private val setAutoAnswerInteractor: SetAutoAnswerInteractor,
	private val sendBeepInteractor: SendBeepInteractor,
	private val sendFlashInteractor: SendFlashInteractor,
	private val setTamperInteractor: SetTamperInteractor
) : Presenter<DashboardView>() {

	/* AuxVariables */
	private var stateBeep = false
	/**
	 * Requested beep and flash states are written just before the command is sent. The matching
	 * success callback reads them back, since the response itself carries only a success flag.
	 */
	private var stateFlash = false
	private var stateTamper = false
	private var stateParking = false
	/* END AuxVariables */

	override fun onViewAttached() {}

	/**
	 * No params are set, so the interactor uses whatever it needs on its own. Loading is hidden
	 * only in the success callback.
	 */
	fun getDeviceList() {
		view.showLoading()
		execute(getDeviceListInteractor, this::onGetDeviceListSuccess)
	}

	/**
	 * The result arrives as Any and is cast, so a result of another type throws
	 * ClassCastException.
	 */
	private fun onGetDeviceListSuccess(data: Any) {
		val deviceList = data as DeviceList
		view.showDeviceList(deviceList.devices)
		view.hideLoading()
	}

	fun getDeviceInfo(device : Device){
		view.setNameDeviceToolbar(device.name)
		// Non-admin users get only the contact layout. None of the lists, switches or badges below
		// are filled for them.
		if(device.admin.isFalse()){
			view.setContactDashboard()
		}
		else{
			// Dashboard layout depends on the device type and, for "604", on the module mode
			when(device.deviceType){
				"600", "601" -> view.setKidDashboard()
				"606" -> view.setX4Dashboard()
				"604" -> when(device.module?.mode){
					"2" -> view.setAssetDashboard().also { view.setAutoAnswerSwitch(
						device.module?.config?.autoAnswer!!.isTrue())
					}.also {
						device.module?.config?.atsLss?.let { view.setTamperSwitch(it) }
					}
					"3" -> view.setKidDashboard()
					"4" -> view.setPetDashboard().also {
						view.setAutoAnswerSwitch(device.module?.config?.autoAnswer!!.isTrue())
					}
					"1" -> view.setCycleDashboard().also {
						view.setAutoAnswerSwitch(device.module?.config?.autoAnswer!!.isTrue())
					}.also {
						device.module?.config?.atsLss?.let { view.setTamperSwitch(it) }
					}
				}
			}
			// This runs for every admin device, including a type or mode that no branch matched,
			// which leaves the layout unchanged. An empty zone list hides the section instead of
			// showing it empty.
			if(device.safetyZones.isNotEmpty()) view.showSafetyZoneList(device.safetyZones)
			else view.hideSafetyZoneList()
			view.showEventList(device.events)
			// Step info is shown only when present, and nothing is hidden when it is null.
			if(device.stepInfo != null){
				device.stepInfo!!.stepCount
				view.showStepCounterInfo(device.stepInfo!!)
			}
			if(device.wiFis.isNotEmpty()) view.showWiFiList(device.wiFis)
			else view.hideWiFiList()
			// The badge appears only for a positive count, and zero hides it.
			if(device.followRequestNum > 0) view.setFollowRequestBadget(device.followRequestNum)
			else view.hideFollowRequestBadget()
		}
	}

	fun remoteShutdown(deviceId: String) {
		view.showLoading()
		// Params are set before execute, so the request carries this deviceId.
		remoteShutdownInteractor.setParams(BaseDeviceIdRequest(deviceId))
		execute(remoteShutdownInteractor, this::onRemoteShutdownSuccess)
	}

	private fun onRemoteShutdownSuccess(data: Any) {
		val response = data as BaseSuccessResponse
		// An error is shown only when success reads as false. Loading is hidden either way.
		if (response.success.isFalse()) {
			view.showDefaultError()
		}
		view.hideLoading()
	}

	fun remoteReboot(deviceId: String) {
		view.showLoading()
		remoteRebootInteractor.setParams(BaseDeviceIdRequest(deviceId))
		execute(remoteRebootInteractor, this::onRemoteRebootSuccess)
	}

	private fun onRemoteRebootSuccess(data: Any) {
		val response = data as BaseSuccessResponse
		if (response.success.isFalse()) {
			view.showDefaultError()
		}
		view.hideLoading()
	}

	fun setEventState(deviceId: String, eventId: String, state: String) {
		view.showLoading()
		// The request is stamped with the current time, formatted through formatDateToApi.
		eventInteractor.setParams(
			SetStateEventRequest(
				deviceId,
				eventId,
				state,
				formatDateToApi(Date())
			)
		)
		execute(eventInteractor, this::onSetStateEventSuccess)
	}

	private fun onSetStateEventSuccess(data: Any) {
		// This callback expects the refreshed event list, not a success flag, and redraws the
		// events with it.
		val eventList = data as List<Event>
		view.showEventList(eventList)
		view.hideLoading()
	}

	fun removeDevice(deviceId: String) {
		view.showLoading()
		removeDeviceInteractor.setParams(BaseDeviceIdRequest(deviceId))
		execute(removeDeviceInteractor, this::onRemoveDeviceSuccess)
	}

	private fun onRemoveDeviceSuccess(data: Any) {
		val response = data as BaseSuccessResponse
		// Only a true success reports the removal. Anything else shows the default error.
		if (response.success.isTrue()) {
			view.onRemoveDeviceSuccess()
		}
		else {
			view.showDefaultError()
		}
		view.hideLoading()
	}

	fun getContactsList(deviceId: String) {
		view.showLoading()
		getContactsInteractor.setParams(BaseDeviceIdRequest(deviceId))
		execute(getContactsInteractor, this::onGetContactsListSuccess)
	}

	private fun onGetContactsListSuccess(data: Any) {
		val contactList = data as ContactList
		// Loading is hidden before the contacts are handed to the view.
		view.hideLoading()
		view.getContactsListSuccess(contactList)
	}

	fun resetFactoryDevice(deviceId: String) {
		view.showLoading()
		resetDeviceInteractor.setParams(BaseDeviceIdRequest(deviceId))
		execute(resetDeviceInteractor, this::onResetFactoryDeviceSuccess)
	}

	private fun onResetFactoryDeviceSuccess(data: Any) {
		val response = data as BaseSuccessResponse
		view.hideLoading()
		// A factory reset ends with the same view reaction as a device removal.
		if (response.success.isTrue()) {
			view.onRemoveDeviceSuccess()
		}
		else {
			view.showDefaultError()
		}
	}

	fun setAutoAnswer(deviceId: String, state: String) {
		view.showLoading()
		setAutoAnswerInteractor.setParams(SetAutoAnswerRequest(deviceId, state))
		execute(setAutoAnswerInteractor, this::onSetAutoAnswerSuccess)
	}

	private fun onSetAutoAnswerSuccess(data: Any) {
		val response = data as BaseSuccessResponse
		if (response.success.isFalse()) {
			// On failure the auto-answer switch is reversed and the error shown. On success the
			// switch stays as it is.
			view.reverseAutoAnswerSwitch()
			view.showDefaultError()
		}
		view.hideLoading()
	}

	fun sendBeep(deviceId: String, state: Boolean) {
		view.showLoading()
		// This is saved before sending so onSendBeepSuccess knows which state was requested.
		stateBeep = state
		sendBeepInteractor.setParams(BaseCommandRequest(deviceId, setDuration(state)))
		execute(sendBeepInteractor, this::onSendBeepSuccess)
	}

	private fun onSendBeepSuccess(data: Any) {
		val response = data as BaseSuccessResponse
		// For example, turning beep on (true) and failing calls revertSwitchBeep(false). A
		// successful turn-on starts the countdown, and a successful turn-off only hides loading.
		if (!response.success.isTrue()) {
			view.revertSwitchBeep(stateBeep.not())
		}
		else {
			if (stateBeep) view.startCountDownTimerSwitch()
		}
		view.hideLoading()
	}

	fun sendFlash(deviceId: String, state: Boolean) {
		view.showLoading()
		stateFlash = state
		sendFlashInteractor.setParams(BaseCommandRequest(deviceId, setDuration(state)))
		execute(sendFlashInteractor, this::onSendFlashSuccess)
	}

	private fun onSendFlashSuccess(data: Any) {
		val response = data as BaseSuccessResponse
		if (!response.success.isTrue()) {
			// This follows the same rules as beep: a failure passes the opposite of the requested
			// state, and only a successful turn-on starts the countdown.
			view.revertSwitchFlash(stateFlash.not())
		}
		else {
			if (stateFlash) view.startCountDownTimerSwitch()
		}
		view.hideLoading()
	}

	fun setTamper(deviceId: String, tamper: Boolean, parking: Boolean){
		view.showLoading()
		// The two switches map to a mode. Both off gives "0", tamper off with parking on gives
		// "1", and both on gives "2". Tamper on with parking off falls through to "-1".
		val mode: String = if(tamper.not() && parking.not())
			"0"
		else if(tamper.not() && parking)
			"1"
		else if(tamper && parking)
			"2"
		else {
			"-1"
		}
		setTamperInteractor.setParams(SetTamperRequest(deviceId, mode))
		execute(setTamperInteractor, this::onSetTamperSuccess)
	}

	private fun onSetTamperSuccess(data: Any){
		val response = data as BaseSuccessResponse
		if(response.success.isFalse()) {
			// A failure reverts the tamper switch, while success lets the view react through
			// onSetTamperSuccess.
			view.revertSwitchTamper()
		}
		else{
			view.onSetTamperSuccess()
		}
		view.hideLoading()
	}

	// Command duration in seconds: one minute when enabling, zero to stop
	private fun setDuration(state: Boolean): String {
		// For example, sendBeep(id, true) sends "60" and sendFlash(id, false) sends "0".
		return if (state) "60"
		else "0"
	}
}
