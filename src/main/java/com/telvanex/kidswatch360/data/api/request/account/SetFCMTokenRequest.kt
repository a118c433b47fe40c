/*
 * Pairs an FCM token with device, OS, language and time-zone strings, each defaulting to empty.
 */
package com.telvanex.kidswatch360.data.api.request.account

data class SetFCMTokenRequest(
    val fcmToken: String = "",
    val manufacturer: String = "",
    val brand: String = "",
    val model: String = "",
    val osVer: String = "",
    val userLang: String = "",
    val timeZone: String = ""
)
