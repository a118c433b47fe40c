/*
 * Declares the Retrofit endpoints for the account, login, app, device, settings, chat, command and
 * locate routes of one backend. Retrofit generates the implementation. Each method puts its map
 * entries into the URL query string. Each method returns an unexecuted Call<BaseResponse>, so
 * nothing is sent until the caller runs execute() or enqueue() on it. Every route shares the one
 * BaseResponse type, so callers must read the endpoint-specific data out of it themselves. Paths
 * are relative and resolve against the base URL of the Retrofit instance that builds the
 * implementation.
 */
package com.telvanex.kidswatch360.data.api.services

import com.telvanex.kidswatch360.data.api.response.BaseResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap

interface APIService {

    companion object {
        const val ACCEPT = "Accept: application/json"
        const val CONTENT_TYPE = "Content-Type: application/json"
        const val USER_AGENT = "User-Agent: Telvanex-Android-1.0.0"
    }


    // ======================================= ACCOUNT ==========================================

    @POST("account/logout")
    @Headers(USER_AGENT)
    fun logout(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Shares its path with setAccountInfo. The HTTP verb alone decides whether the server reads
     * (GET) or updates (PATCH) the account info.
     */
    @GET("account/info")
    @Headers(USER_AGENT)
    fun getAccountInfo(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * The changed fields travel as query parameters rather than a body, the same as the read call.
     */
    @PATCH("account/info")
    @Headers(USER_AGENT)
    fun setAccountInfo(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Of the avatar setters, this one and setDeviceAvatar use PUT, while setContactAvatar uses
     * POST. The String body is serialized by whatever converter factory is registered on the
     * Retrofit instance, so its wire form depends on that setup.
     */
    @PUT("account/avatar")
    @Headers(USER_AGENT)
    fun setAccountAvatar(@QueryMap parameters: Map<String, String>,
                         @Body avatar: String):
            Call<BaseResponse>

    /**
     * The token is passed inside the query map like every other argument. This interface has no
     * dedicated parameter for it.
     */
    @PUT("account/fcmToken")
    @Headers(USER_AGENT)
    fun setFCMToken(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Uses PUT on its own sub-path and carries no body. All password fields must be supplied
     * through the query map.
     */
    @PUT("account/password")
    @Headers(USER_AGENT)
    fun changePassword(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>


    // ======================================= LOGIN ===========================================

    @POST("login")
    @Headers(USER_AGENT)
    fun login(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Registration, code sending and reset are separate POST paths under login. Any required
     * ordering between them is left to the server.
     */
    @POST("login/register")
    @Headers(USER_AGENT)
    fun register(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Sends a verification code through the same query-map convention as the other login calls.
     */
    @POST("login/code")
    @Headers(USER_AGENT)
    fun sendVerificationCode(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    @POST("login/reset")
    @Headers(USER_AGENT)
    fun forgotPassword(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>


    // ======================================= APP ============================================

    @GET("app/countryCode")
    @Headers(USER_AGENT)
    fun getCountryCodes(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>


    // ======================================= DEVICE ==========================================

    @GET("device")
    @Headers(USER_AGENT)
    fun getDeviceList(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Reads device state from a separate query sub-path. The device list itself comes from the
     * bare device path.
     */
    @GET("device/query")
    @Headers(USER_AGENT)
    fun getDeviceState(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * The path device/contact is shared by four verbs. GET reads, POST adds, PATCH modifies and
     * DELETE removes, and only the verb tells them apart.
     */
    @GET("device/contact")
    @Headers(USER_AGENT)
    fun getContacts(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * POST on the bare device path adds a device. GET on the same path lists devices and DELETE
     * removes one.
     */
    @POST("device")
    @Headers(USER_AGENT)
    fun addDevice(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Adds a contact; see getContacts for how the four verbs on this path split the operations.
     */
    @POST("device/contact")
    @Headers(USER_AGENT)
    fun addContact(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Uses PATCH, which differs from the PUT used for modifying alarms, school modes, safe zones
     * and Wi-Fi.
     */
    @PATCH("device/contact")
    @Headers(USER_AGENT)
    fun modifyContact(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    @DELETE("device/contact")
    @Headers(USER_AGENT)
    fun deleteContact(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Uses POST with a String body, unlike the PUT used by the account and device avatar setters.
     */
    @POST("device/contactAvatar")
    @Headers(USER_AGENT)
    fun setContactAvatar(@QueryMap parameters: Map<String, String>,
                         @Body avatar: String):
            Call<BaseResponse>

    /**
     * Accepts a follow request with POST. The matching DELETE on the same path is
     * deleteFollowRequest.
     */
    @POST("device/follow")
    @Headers(USER_AGENT)
    fun confirmFollowRequest(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * DELETE on the bare device path. The query map must identify which device to remove.
     */
    @DELETE("device")
    @Headers(USER_AGENT)
    fun removeDevice(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Shares the device/follow path with confirmFollowRequest. The verb picks reject over accept.
     */
    @DELETE("device/follow")
    @Headers(USER_AGENT)
    fun deleteFollowRequest(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Targets a separate friendContact path, not device/contact.
     */
    @DELETE("device/friendContact")
    @Headers(USER_AGENT)
    fun deleteFriend(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Issues a reset through POST on device/format.
     */
    @POST("device/format")
    @Headers(USER_AGENT)
    fun resetDevice(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    // ======================================= DEVICE SETTINGS ==========================================

    @GET("settings/stepInfo")
    @Headers(USER_AGENT)
    fun getDeviceStepInfo(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Same path as getDeviceStepInfo. PATCH sends the new step target as query parameters.
     */
    @PATCH("settings/stepInfo")
    @Headers(USER_AGENT)
    fun setStepTarget(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * settings/alarm maps GET to the list, POST to add, PUT to full modify, PATCH to a state
     * change and DELETE to removal.
     */
    @GET("settings/alarm")
    @Headers(USER_AGENT)
    fun getEventList(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Toggles an alarm's state with PATCH. A full edit goes through modifyEvent with PUT.
     */
    @PATCH("settings/alarm")
    @Headers(USER_AGENT)
    fun setStateEvent(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Removes an alarm; the query map must identify which one.
     */
    @DELETE("settings/alarm")
    @Headers(USER_AGENT)
    fun deleteEvent(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Adds an alarm with POST.
     */
    @POST("settings/alarm")
    @Headers(USER_AGENT)
    fun addEvent(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Sends a full alarm edit with PUT.
     */
    @PUT("settings/alarm")
    @Headers(USER_AGENT)
    fun modifyEvent(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * settings/schoolMode follows the same verb layout as settings/alarm: POST add, PUT modify,
     * DELETE remove, PATCH state.
     */
    @POST("settings/schoolMode")
    @Headers(USER_AGENT)
    fun addSchoolMode(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Sends a full school-mode edit with PUT.
     */
    @PUT("settings/schoolMode")
    @Headers(USER_AGENT)
    fun modifySchoolMode(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Removes a school mode; the query map must identify which one.
     */
    @DELETE("settings/schoolMode")
    @Headers(USER_AGENT)
    fun deleteSchoolMode(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Changes a school mode's state with PATCH.
     */
    @PATCH("settings/schoolMode")
    @Headers(USER_AGENT)
    fun setStateSchoolMode(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Safe zones use POST to add, PUT to modify and DELETE to remove. Zone data goes in the query
     * map.
     */
    @POST("settings/safezone")
    @Headers(USER_AGENT)
    fun addSafetyZone(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Sends a safe-zone edit with PUT.
     */
    @PUT("settings/safezone")
    @Headers(USER_AGENT)
    fun modifySafetyZone(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Removes a safe zone; the query map must identify which one.
     */
    @DELETE("settings/safezone")
    @Headers(USER_AGENT)
    fun deleteSafetyZone(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Wi-Fi entries use the same POST, PUT and DELETE layout as safe zones.
     */
    @POST("settings/wifi")
    @Headers(USER_AGENT)
    fun addWiFi(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Sends a Wi-Fi edit with PUT.
     */
    @PUT("settings/wifi")
    @Headers(USER_AGENT)
    fun modifyWiFi(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Removes a Wi-Fi entry; the query map must identify which one.
     */
    @DELETE("settings/wifi")
    @Headers(USER_AGENT)
    fun deleteWiFi(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Sets the auto-answer option with PUT.
     */
    @PUT("settings/autoAnswer")
    @Headers(USER_AGENT)
    fun setAutoAnswer(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Sends the device avatar as a String body, serialized by the same converter as the other
     * avatar uploads.
     */
    @PUT("settings/deviceAvatar")
    @Headers(USER_AGENT)
    fun setDeviceAvatar(@QueryMap parameters: Map<String, String>,
                        @Body avatar: String):
            Call<BaseResponse>

    /**
     * Updates device info through PATCH on settings/device.
     */
    @PATCH("settings/device")
    @Headers(USER_AGENT)
    fun setDeviceInfo(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Uses POST on settings/grantMode.
     */
    @POST("settings/grantMode")
    @Headers(USER_AGENT)
    fun grantModeChange(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Uses PUT on settings/ats.
     */
    @PUT("settings/ats")
    @Headers(USER_AGENT)
    fun setTamper(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Uses PATCH on settings/flightMode.
     */
    @PATCH("settings/flightMode")
    @Headers(USER_AGENT)
    fun setFlightMode(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    // ======================================= CHAT ===========================================

    @GET("chat/unreadMessages")
    @Headers(USER_AGENT)
    fun getMessages(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * DELETE here clears a badge and sends no body.
     */
    @DELETE("chat/deviceBadge")
    @Headers(USER_AGENT)
    fun clearUnreadBadge(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Sends text through query parameters.
     */
    @POST("chat/text")
    @Headers(USER_AGENT)
    fun sendText(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Sends an emoticon through query parameters.
     */
    @POST("chat/emoticon")
    @Headers(USER_AGENT)
    fun sendEmoticon(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * chat/image uses GET to fetch and POST to upload. The upload carries the image as a String
     * body.
     */
    @GET("chat/image")
    @Headers(USER_AGENT)
    fun getImage(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Uploads an image as a String body.
     */
    @POST("chat/image")
    @Headers(USER_AGENT)
    fun sendImage(@QueryMap parameters: Map<String, String>,
                  @Body image: String):
            Call<BaseResponse>

    /**
     * chat/voice mirrors chat/image: GET fetches and POST uploads, with the audio as a String
     * body.
     */
    @GET("chat/voice")
    @Headers(USER_AGENT)
    fun getAudio(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Uploads audio as a String body.
     */
    @POST("chat/voice")
    @Headers(USER_AGENT)
    fun sendAudio(@QueryMap parameters: Map<String, String>,
                  @Body audio: String):
            Call<BaseResponse>


    // ======================================= COMMAND ==========================================

    @POST("command/shutdown")
    @Headers(USER_AGENT)
    fun remoteShutdown(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Each command route is a body-less POST, so the target device and any options go in the query
     * map.
     */
    @POST("command/reboot")
    @Headers(USER_AGENT)
    fun remoteReboot(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Sends a beep command through a body-less POST.
     */
    @POST("command/beep")
    @Headers(USER_AGENT)
    fun sendBeep(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Sends a flash command through a body-less POST.
     */
    @POST("command/flash")
    @Headers(USER_AGENT)
    fun sendFlash(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    // ======================================== LOCATOR  ==========================================

    @POST("locate")
    @Headers(USER_AGENT)
    fun refreshWatchLocation(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

    /**
     * Uses a sub-path of locate, separate from the plain refresh on the bare locate path.
     */
    @POST("locate/track")
    @Headers(USER_AGENT)
    fun trackingDevice(@QueryMap parameters: Map<String, String>):
            Call<BaseResponse>

}
