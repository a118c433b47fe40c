/*
 * Maps one location report from JSON through Gson, with each property bound to its key by
 * @SerializedName. It is Serializable, so the whole record can be passed around as one object.
 */
package com.telvanex.kidswatch360.data.api.response.home

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Time, coordinates, radius, address parts and battery are var and can be changed after decoding;
 * is_adjusted and is_charging stay Int rather than Boolean.
 */
class LocationApiModel (

	@SerializedName("time") var time:Long,
	@SerializedName("lat") var lat:Double,
	@SerializedName("lng") var lng:Double,
	@SerializedName("rad") var rad:Int,
	@SerializedName("country") var country:String,
	@SerializedName("country_abbr") val countryAbbr:String,
	@SerializedName("province") var province:String,
	@SerializedName("city") var city:String,
	@SerializedName("addr") var addr:String,
	@SerializedName("poi") var poi:String,
	@SerializedName("battery") var battery:Int,
	@SerializedName("is_adjusted") val isAdjusted:Int,
	@SerializedName("step") val step:Int,
	@SerializedName("distance") val distance:Int,
	@SerializedName("safezone_id") val safezoneId:Int,
	@SerializedName("safezone_label") val safezoneLabel:String,
	@SerializedName("locate_type") val locateType:String,
	@SerializedName("is_charging") val isCharging:Int
): Serializable
