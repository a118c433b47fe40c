/*
 * Wraps the country_codes JSON array as a list of CountryCodeResponse entries, empty when built in
 * Kotlin without arguments.
 */
package com.telvanex.kidswatch360.data.api.response.countrycodes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetCountryCodesResponse(
        @Expose
        @SerializedName("country_codes")
        val countryCodeResponseList: List<CountryCodeResponse> = ArrayList()
)
