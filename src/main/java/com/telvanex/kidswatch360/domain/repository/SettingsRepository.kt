/*
 * Declares device settings operations grouped by feature: step counter, scheduled events, device
 * info and avatar, mode switches, WiFi entries, safety zones and school modes. Within each group
 * the result type is shared. Step calls return StepInfo, event calls a List<Event>, WiFi calls a
 * WiFiList, safety zone calls a SafetyZoneList and school mode calls a SchoolModeList, so a caller
 * can replace its stored list with whatever a change returns. The mode switches return only
 * BaseSuccessResponse, so their new state is not echoed back. Every method is annotated to throw
 * Exception.
 */
package com.telvanex.kidswatch360.domain.repository

import com.telvanex.kidswatch360.data.api.request.settings.GrantModeChangeRequest
import com.telvanex.kidswatch360.data.api.request.settings.SetAutoAnswerRequest
import com.telvanex.kidswatch360.data.api.request.settings.SetDeviceAvatarRequest
import com.telvanex.kidswatch360.data.api.request.settings.SetDeviceInfoRequest
import com.telvanex.kidswatch360.data.api.request.settings.SetFlightModeRequest
import com.telvanex.kidswatch360.data.api.request.settings.SetTamperRequest
import com.telvanex.kidswatch360.data.api.request.settings.events.AddEventRequest
import com.telvanex.kidswatch360.data.api.request.settings.events.DeleteEventRequest
import com.telvanex.kidswatch360.data.api.request.settings.events.GetEventListRequest
import com.telvanex.kidswatch360.data.api.request.settings.events.ModifyEventRequest
import com.telvanex.kidswatch360.data.api.request.settings.events.SetStateEventRequest
import com.telvanex.kidswatch360.data.api.request.settings.safetyzones.AddSafetyZoneRequest
import com.telvanex.kidswatch360.data.api.request.settings.safetyzones.DeleteSafetyZoneRequest
import com.telvanex.kidswatch360.data.api.request.settings.safetyzones.ModifySafetyZoneRequest
import com.telvanex.kidswatch360.data.api.request.settings.schoolmode.AddSchoolModeRequest
import com.telvanex.kidswatch360.data.api.request.settings.schoolmode.DeleteSchoolModeRequest
import com.telvanex.kidswatch360.data.api.request.settings.schoolmode.ModifySchoolModeRequest
import com.telvanex.kidswatch360.data.api.request.settings.schoolmode.SetStateSchoolModeRequest
import com.telvanex.kidswatch360.data.api.request.settings.stepcounter.GetDeviceStepInfoRequest
import com.telvanex.kidswatch360.data.api.request.settings.stepcounter.SetStepTargetRequest
import com.telvanex.kidswatch360.data.api.request.settings.wifi.BaseWiFiRequest
import com.telvanex.kidswatch360.data.api.request.settings.wifi.DeleteWiFiRequest
import com.telvanex.kidswatch360.data.api.response.BaseSuccessResponse
import com.telvanex.kidswatch360.data.api.response.settings.SetDeviceAvatarResponse
import com.telvanex.kidswatch360.data.api.response.settings.SetDeviceInfoResponse
import com.telvanex.kidswatch360.domain.model.home.Event
import com.telvanex.kidswatch360.domain.model.home.StepInfo
import com.telvanex.kidswatch360.domain.model.settings.SafetyZoneList
import com.telvanex.kidswatch360.domain.model.settings.SchoolModeList
import com.telvanex.kidswatch360.domain.model.settings.WiFiList

interface SettingsRepository {

    /**
     * Reading step info and setting a target both return StepInfo, so one handler can update the
     * display after either call.
     */
    @Throws(Exception::class)
    fun getDeviceStepInfo(getDeviceStepInfoRequest: GetDeviceStepInfoRequest): StepInfo

    @Throws(Exception::class)
    fun setStepTarget(setStepTargetRequest: SetStepTargetRequest): StepInfo

    @Throws(Exception::class)
    fun getEventList(getEventListRequest: GetEventListRequest): List<Event>

    /**
     * Add, modify, set-state and delete all return a List<Event>, the same type getEventList
     * reads.
     */
    @Throws(Exception::class)
    fun addEvent(addEventRequest: AddEventRequest): List<Event>

    @Throws(Exception::class)
    fun modifyEvent(modifyEventRequest: ModifyEventRequest): List<Event>

    @Throws(Exception::class)
    fun setStateEvent(setStateEventRequest: SetStateEventRequest): List<Event>

    @Throws(Exception::class)
    fun deleteEvent(deleteEventRequest: DeleteEventRequest): List<Event>

    /**
     * setDeviceInfo and setDeviceAvatar each return their own response type rather than a shared
     * one.
     */
    @Throws(Exception::class)
    fun setDeviceInfo(setDeviceInfoRequest: SetDeviceInfoRequest): SetDeviceInfoResponse

    @Throws(Exception::class)
    fun setDeviceAvatar(setDeviceAvatarRequest: SetDeviceAvatarRequest): SetDeviceAvatarResponse

    /**
     * This setter and the three after it return only BaseSuccessResponse, with no updated settings
     * in the result.
     */
    @Throws(Exception::class)
    fun grantModeChange(grantModeChange: GrantModeChangeRequest): BaseSuccessResponse

    @Throws(Exception::class)
    fun setFlightMode(setFlightModeRequest: SetFlightModeRequest): BaseSuccessResponse

    @Throws(Exception::class)
    fun setTamper(setTamperRequest: SetTamperRequest): BaseSuccessResponse

    @Throws(Exception::class)
    fun setAutoAnswer(setAutoAnswerRequest: SetAutoAnswerRequest): BaseSuccessResponse

    /**
     * Deleting takes its own DeleteWiFiRequest type, unlike add and modify.
     */
    @Throws(Exception::class)
    fun deleteWiFi(deleteWiFiRequest: DeleteWiFiRequest): WiFiList

    /**
     * modifyWiFi and addWiFi share BaseWiFiRequest, so the request type alone does not tell an add
     * from a modify. The method chosen decides.
     */
    @Throws(Exception::class)
    fun modifyWiFi(modifyWiFiRequest: BaseWiFiRequest): WiFiList

    @Throws(Exception::class)
    fun addWiFi(addWiFiRequest: BaseWiFiRequest): WiFiList

    /**
     * Each safety zone change takes its own request type, and all of them return SafetyZoneList.
     */
    @Throws(Exception::class)
    fun deleteSafetyZone(deleteSafetyZoneRequest: DeleteSafetyZoneRequest): SafetyZoneList

    @Throws(Exception::class)
    fun addSafetyZone(addSafetyZoneRequest: AddSafetyZoneRequest): SafetyZoneList

    @Throws(Exception::class)
    fun modifySafetyZone(modifySafetyZoneRequest: ModifySafetyZoneRequest): SafetyZoneList

    /**
     * School mode delete, modify, add and set-state each take their own request type, and all of
     * them return SchoolModeList.
     */
    @Throws(Exception::class)
    fun deleteSchoolMode(deleteSchoolModeRequest: DeleteSchoolModeRequest): SchoolModeList

    @Throws(Exception::class)
    fun modifySchoolMode(modifySchoolModeRequest: ModifySchoolModeRequest): SchoolModeList

    @Throws(Exception::class)
    fun addSchoolMode(addSchoolModeRequest: AddSchoolModeRequest): SchoolModeList

    @Throws(Exception::class)
    fun setStateSchoolMode(setStateSchoolModeRequest: SetStateSchoolModeRequest): SchoolModeList

}
