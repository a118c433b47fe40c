package com.telvanex.kidswatch360.data.extensions

import com.telvanex.kidswatch360.data.api.response.chat.GetChatMessagesResponse
import com.telvanex.kidswatch360.data.api.response.chat.MessageResponse
import com.telvanex.kidswatch360.data.api.response.contacts.BaseContactResponse
import com.telvanex.kidswatch360.data.api.response.contacts.ContactApiModel
import com.telvanex.kidswatch360.data.api.response.contacts.FollowRequestApiModel
import com.telvanex.kidswatch360.data.api.response.home.ConfigApiModel
import com.telvanex.kidswatch360.data.api.response.home.DeviceApiModel
import com.telvanex.kidswatch360.data.api.response.home.FirebaseNotificationResponse
import com.telvanex.kidswatch360.data.api.response.home.GetDeviceListResponse
import com.telvanex.kidswatch360.data.api.response.home.ImportantMessageApiModel
import com.telvanex.kidswatch360.data.api.response.home.LocationApiModel
import com.telvanex.kidswatch360.data.api.response.home.ModuleXApiModel
import com.telvanex.kidswatch360.data.api.response.settings.BaseEventResponse
import com.telvanex.kidswatch360.data.api.response.settings.BaseSafetyZoneResponse
import com.telvanex.kidswatch360.data.api.response.settings.BaseSchoolModeResponse
import com.telvanex.kidswatch360.data.api.response.settings.BaseWiFiResponse
import com.telvanex.kidswatch360.data.api.response.settings.EventApiModel
import com.telvanex.kidswatch360.data.api.response.settings.SafetyZoneApiModel
import com.telvanex.kidswatch360.data.api.response.settings.SchoolModeApiModel
import com.telvanex.kidswatch360.data.api.response.settings.StepInfoApiModel
import com.telvanex.kidswatch360.data.api.response.settings.StepInfoResponse
import com.telvanex.kidswatch360.data.api.response.settings.WifiApiModel
import com.telvanex.kidswatch360.domain.model.DomainModel
import com.telvanex.kidswatch360.domain.model.chat.Message
import com.telvanex.kidswatch360.domain.model.contacts.Contact
import com.telvanex.kidswatch360.domain.model.contacts.ContactList
import com.telvanex.kidswatch360.domain.model.contacts.FollowRequest
import com.telvanex.kidswatch360.domain.model.home.Config
import com.telvanex.kidswatch360.domain.model.home.Device
import com.telvanex.kidswatch360.domain.model.home.DeviceList
import com.telvanex.kidswatch360.domain.model.home.Event
import com.telvanex.kidswatch360.domain.model.home.ImportantMessage
import com.telvanex.kidswatch360.domain.model.home.ModuleX
import com.telvanex.kidswatch360.domain.model.home.StepInfo
import com.telvanex.kidswatch360.domain.model.settings.SafetyZone
import com.telvanex.kidswatch360.domain.model.settings.SafetyZoneList
import com.telvanex.kidswatch360.domain.model.settings.SchoolMode
import com.telvanex.kidswatch360.domain.model.settings.SchoolModeList
import com.telvanex.kidswatch360.domain.model.settings.WiFi
import com.telvanex.kidswatch360.domain.model.settings.WiFiList
import com.telvanex.kidswatch360.presentation.utils.extensions.checkMondayWeekdays

fun GetDeviceListResponse.toDomain(): DeviceList {
    return DeviceList(devices.toDomain() as List<Device>)
}

/**
 * Returns the mapped events as a plain list instead of wrapping them in a domain container.
 */
fun BaseEventResponse.toDomain(): List<Event> {
    return eventList.toDomain() as List<Event>
}

fun StepInfoResponse.toDomain(): StepInfo {
    return StepInfo(stepInfo.distance, stepInfo.stepCount, stepInfo.targetStep, stepInfo.calories)
}

/**
 * A null safetyZones list gives an empty SafetyZoneList instead of failing. The Wi-Fi and school
 * mode wrappers below follow the same rule.
 */
fun BaseSafetyZoneResponse.toDomain(): SafetyZoneList {
    return SafetyZoneList((safetyZones ?: emptyList()).toDomain() as List<SafetyZone>)
}

fun BaseWiFiResponse.toDomain(): WiFiList {
    return WiFiList((wiFis ?: emptyList()).toDomain() as List<WiFi>)
}

fun BaseSchoolModeResponse.toDomain(): SchoolModeList {
    return SchoolModeList((schoolModes ?: emptyList()).toDomain() as List<SchoolMode>)
}

/**
 * Contacts and follow requests are mapped as two separate lists, each treating null as empty,
 * while limit passes through unchanged.
 */
fun BaseContactResponse.toDomain(): ContactList {
    return ContactList(
        (contacts ?: emptyList()).toDomain() as List<Contact>,
        limit,
        (followRequests ?: emptyList()).toDomain() as List<FollowRequest>
    )
}

fun GetChatMessagesResponse.toDomain(): List<Message> {
    return messageList.toDomain() as List<Message>
}

/**
 * Builds a Message with content fixed to an empty string. A null duration becomes "0", and a null
 * deviceType or mode becomes an empty string.
 */
fun MessageResponse.toDomain(): Message {
    var msg = Message(
        msgId,
        msgType,
        message = text,
        receiver,
        sender,
        time,
        senderName,
        photo = senderIcon,
        emoji,
        voiceKey,
        imageKey,
        "",
        duration = duration ?: "0",
        deviceType = deviceType ?: "",
        mode = mode ?: ""
    )
    return msg
}
/**
 * Maps a push payload into the same Message type. msg_id is converted with toLong(), and emoji,
 * media keys, content, duration, deviceType and mode are all empty strings, so duration here is ""
 * rather than the "0" used for API messages.
 */
fun FirebaseNotificationResponse.toDomain(): Message {
    var msg = Message(
        msg_id.toLong(),
        msg_type,
        message = "test",
        receiver,
        sender,
        time,
        sender_name,
        photo=sender_icon,
        "",
        "",
        "",
        "",
        "",
        "",
        "",
    )
    return msg
}

/**
 * Every nullable string becomes an empty string, and every nested list becomes a new mutable list,
 * empty when absent, so a device's zones, events, modes and Wi-Fi can be edited in place. A
 * missing location is replaced by a LocationApiModel filled with zeros and empty strings, while
 * stepInfo, module and importantMessage stay null when absent.
 */
fun DeviceApiModel.toDomain(): Device {
    return Device(
        deviceId = deviceId ?: "",
        activeTime = activeTime ?: "",
        countryCode = countryCode ?: "",
        phoneNumber = phoneNumber ?: "",
        deviceTimezone = deviceTimezone ?: "",
        deviceType = deviceType ?: "",
        imei = imei ?: "",
        qr = qr ?: "",
        ver = ver ?: "",
        corName = corName ?: "",
        admin = admin ?: "",
        iconUrl = iconUrl ?: "",
        name = name ?: "",
        deviceTypeName = deviceTypeName ?: "",
        safetyZones = (safetyZones?.toDomain() as List<SafetyZone>?)?.toMutableList() ?: mutableListOf(),
        events = (events?.toDomain() as List<Event>?)?.toMutableList() ?: mutableListOf(),
        stepInfo = stepInfo?.toDomain(),
        schoolModeList = (schoolModeList?.toDomain() as List<SchoolMode>?)?.toMutableList() ?: mutableListOf(),
        wiFis = (wifiList?.toDomain() as List<WiFi>?)?.toMutableList() ?: mutableListOf(),
        location = location ?: LocationApiModel(0L, 0.0, 0.0, 0, "", "", "", "", "", "", 0, 0, 0, 0, 0, "", "", 0),
        module = moduleX?.toDomain(),
        followRequestNum = followRequestNum,
        badge = badge,
        importantMessage = importantMessage?.toDomain()
    )
}

/**
 * Arguments are positional, so their order here must match SafetyZone's constructor parameter
 * order.
 */
fun SafetyZoneApiModel.toDomain(): SafetyZone {
    return SafetyZone(id, deviceId, latitude, longitude, radius, name, address)
}

/**
 * weekday is the only field not copied verbatim: it passes through checkMondayWeekdays before
 * reaching Event, as in the school mode mapper.
 */
fun EventApiModel.toDomain(): Event {
    return Event(id, deviceId, name, startDate, endDate, time, weekday.checkMondayWeekdays(), switch)
}

fun StepInfoApiModel.toDomain(): StepInfo {
    return StepInfo(distance, stepCount, targetStep, calories)
}

fun WifiApiModel.toDomain(): WiFi {
    // locked and level do not come from the response; every mapped WiFi starts with
    // false and -1.
    return WiFi(id, deviceId, ssid, state, locked = false, level = -1)
}

fun SchoolModeApiModel.toDomain(): SchoolMode {
    return SchoolMode(id, deviceId, startTime, endTime, weekday.checkMondayWeekdays(), status)
}

fun ModuleXApiModel.toDomain(): ModuleX {
    return ModuleX(mode, config.toDomain())
}

fun ConfigApiModel.toDomain(): Config {
    return Config(atsLss, autoAnswer)
}

fun ContactApiModel.toDomain(): Contact {
    return Contact(id, accountId, countryCode, phoneNumber, name, admin, urlAvatar, emergency, memberGroup)
}

fun FollowRequestApiModel.toDomain(): FollowRequest {
    return FollowRequest(id, accountId, countryCode, phoneNumber, name, urlAvatar, deviceId)
}

fun ImportantMessageApiModel.toDomain(): ImportantMessage {
    return ImportantMessage(sos, tamper, changeModeReq)
}

/**
 * All list mapping starts here. Each element goes through the private dispatcher, so the result is
 * typed List<DomainModel> and callers must cast it. An empty list maps to an empty list.
 */
fun <E> List<E>.toDomain(): List<DomainModel> {
    return map { it.toDomain() }
}

private fun <E> E.toDomain(): DomainModel {
    return when (this) {
        is DeviceApiModel -> this.toDomain()
        is StepInfoApiModel -> this.toDomain()
        is SafetyZoneApiModel -> this.toDomain()
        is EventApiModel -> this.toDomain()
        is WifiApiModel -> this.toDomain()
        is SchoolModeApiModel -> this.toDomain()
        is ModuleXApiModel -> this.toDomain()
        is ConfigApiModel -> this.toDomain()
        is ContactApiModel -> this.toDomain()
        is FollowRequestApiModel -> this.toDomain()
        is MessageResponse -> this.toDomain()
        is ImportantMessageApiModel -> this.toDomain()
        is FirebaseNotificationResponse -> this.toDomain()
        else -> DomainModel()
    }
}
