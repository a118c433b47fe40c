/*
 * Declares the callbacks that update the dashboard screen, on top of BaseView. They fill or hide
 * the device, event, wifi and safety-zone lists, and switch the screen to one of six dashboard
 * variants. They also set the toolbar name and the follow-request badge, show step counts and
 * contact results, and set or roll back the tamper, auto-answer, beep and flash switches.
 */
package com.telvanex.kidswatch360.presentation.dashboard

import com.telvanex.kidswatch360.domain.model.contacts.ContactList
import com.telvanex.kidswatch360.domain.model.home.Device
import com.telvanex.kidswatch360.domain.model.home.Event
import com.telvanex.kidswatch360.domain.model.home.StepInfo
import com.telvanex.kidswatch360.domain.model.settings.SafetyZone
import com.telvanex.kidswatch360.domain.model.settings.WiFi
import com.telvanex.kidswatch360.presentation.common.BaseView

interface DashboardView : BaseView {
  fun showDeviceList(devicesList: List<Device>)
  fun showEventList(events: List<Event>)
  fun showWiFiList(wiFis: List<WiFi>)
  fun hideWiFiList()
  fun showSafetyZoneList(safetyZones: List<SafetyZone>)
  fun hideSafetyZoneList()
  fun onRemoveDeviceSuccess()
  fun setContactDashboard()
  fun setKidDashboard()
  fun setPetDashboard()
  fun setCycleDashboard()
  fun setAssetDashboard()
  fun setX4Dashboard()
  /**
   * The tamper state arrives as a String, while setAutoAnswerSwitch takes a Boolean.
   */
  fun setTamperSwitch(tamper: String)
  fun onSetTamperSuccess()
  fun setNameDeviceToolbar(nameGeofence: String)
  fun setFollowRequestBadget(numberRequests : Int)
  fun hideFollowRequestBadget()
  fun setAutoAnswerSwitch(isActive: Boolean)
  fun reverseAutoAnswerSwitch()
  /**
   * revertSwitchBeep and revertSwitchFlash take the state to restore, while revertSwitchTamper and
   * reverseAutoAnswerSwitch take no argument.
   */
  fun revertSwitchBeep(isActive: Boolean)
  fun revertSwitchFlash(isActive: Boolean)
  fun revertSwitchTamper()
  fun startCountDownTimerSwitch()
  fun showStepCounterInfo(stepCounterInfo: StepInfo)
  fun getContactsListSuccess(contactList: ContactList)
}
