/*
 * Data model that Gson fills from a push payload, holding only its msg_type to pick a route.
 */
package com.telvanex.kidswatch360.data.fcm

import com.google.gson.annotations.SerializedName
import com.telvanex.kidswatch360.domain.model.DomainModel

import java.io.Serializable

data class FirebaseNotificationType(
        @SerializedName("msg_type") val msg_type: String
) : DomainModel(), Serializable
