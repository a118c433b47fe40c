/*
 * Reads the reset_success field, kept as a String rather than a Boolean.
 */
package com.telvanex.kidswatch360.data.api.response.settings

import com.google.gson.annotations.SerializedName

data class ChangePasswordResponse(
    @SerializedName("reset_success")
    val resetSuccess: String
)
