/*
 * Holds one country entry that Gson fills from the JSON keys name, code and abbr.
 */
package com.telvanex.kidswatch360.data.api.response.countrycodes

import com.google.gson.annotations.SerializedName

data class CountryCodeResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("abbr")
    val abbr: String
)
