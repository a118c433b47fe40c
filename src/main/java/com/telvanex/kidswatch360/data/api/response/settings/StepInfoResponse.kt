/*
 * Wraps the step_info JSON object, which Gson parses into a StepInfoApiModel.
 */
package com.telvanex.kidswatch360.data.api.response.settings

import com.google.gson.annotations.SerializedName

data class StepInfoResponse(
    @SerializedName("step_info")
    val stepInfo: StepInfoApiModel
)
