/*
 * Holds one device record parsed from the server's JSON, with each snake_case key mapped onto a
 * property through its SerializedName. The record nests its safe zones, alarms, silence periods,
 * Wi-Fi list, step info, location and message data as separate API models, so one parse yields the
 * whole device.
 */
package com.telvanex.kidswatch360.data.api.response.home

import com.google.gson.annotations.SerializedName
import com.telvanex.kidswatch360.data.api.response.settings.EventApiModel
import com.telvanex.kidswatch360.data.api.response.settings.SafetyZoneApiModel
import com.telvanex.kidswatch360.data.api.response.settings.SchoolModeApiModel
import com.telvanex.kidswatch360.data.api.response.settings.StepInfoApiModel
import com.telvanex.kidswatch360.data.api.response.settings.WifiApiModel
import java.io.Serializable

/**
 * Every String and list property defaults to an empty value and location defaults to null.
 * stepInfo, moduleX, followRequestNum, badge and importantMessage have no defaults, so Kotlin
 * callers must pass those five. Java serialization of this object succeeds only if every nested
 * model it holds is also Serializable.
 */
data class DeviceApiModel(
    @SerializedName("device_id") val deviceId: String? = "",
    @SerializedName("active_time") val activeTime: String? = "",
    @SerializedName("country_code") val countryCode: String? = "",
    @SerializedName("phone_number") val phoneNumber: String? = "",
    @SerializedName("device_timezone") val deviceTimezone: String? = "",
    @SerializedName("device_type") val deviceType: String? = "",
    @SerializedName("imei") val imei: String? = "",
    @SerializedName("qr") val qr: String? = "",
    @SerializedName("ver") val ver: String? = "",
    @SerializedName("cor_name") val corName: String? = "",
    @SerializedName("is_admin") val admin: String? = "",
    @SerializedName("icon_url") val iconUrl: String? = "",
    @SerializedName("name") val name: String? = "",
    @SerializedName("device_type_name") val deviceTypeName: String? = "",
    @SerializedName("safezone_list") val safetyZones: List<SafetyZoneApiModel>? = emptyList(),
    @SerializedName("alarm_list") val events: List<EventApiModel>? = emptyList(),
    @SerializedName("step_info") val stepInfo: StepInfoApiModel?,
    @SerializedName("silence_list") val schoolModeList: List<SchoolModeApiModel>? = emptyList(),
    @SerializedName("wifi_list") val wifiList: List<WifiApiModel> = emptyList(),
    @SerializedName("location") val location: LocationApiModel? = null,
    @SerializedName("module_x") val moduleX: ModuleXApiModel?,
    @SerializedName("follow_request_num") val followRequestNum: Int,
    @SerializedName("badge") val badge: Int,
    @SerializedName("important_message") val importantMessage: ImportantMessageApiModel,
): Serializable
