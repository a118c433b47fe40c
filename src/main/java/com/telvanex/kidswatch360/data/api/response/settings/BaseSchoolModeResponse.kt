/*
 * Wraps the silence_list array, exposed here as schoolModes of SchoolModeApiModel entries.
 */
package com.telvanex.kidswatch360.data.api.response.settings

import com.google.gson.annotations.SerializedName

data class BaseSchoolModeResponse (
	@SerializedName("silence_list")
    val schoolModes: List<SchoolModeApiModel>
)
