/*
 * Holds step figures from Gson as whole numbers: distance, step count, target steps and calories;
 * the step key fills stepCount.
 */
package com.telvanex.kidswatch360.data.api.response.settings

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class StepInfoApiModel(
    @SerializedName("distance")
    val distance: Int,
    @SerializedName("step")
    val stepCount: Int,
    @SerializedName("target_step")
    val targetStep: Int,
    @SerializedName("calorie")
    val calories: Int,
) : Serializable
