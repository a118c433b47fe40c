/*
 * Gson reads the avatar image address from the url key.
 */
package com.telvanex.kidswatch360.data.api.response.contacts

import com.google.gson.annotations.SerializedName

data class SetContactAvatarResponse(@SerializedName("url")
val imageUrl: String
)
