/*
 * Serializable device id, switch state and hour string passed as an Intent extra.
 */
package com.telvanex.kidswatch360.presentation.dashboard.flightmode

import java.io.Serializable

class FlightModeBundle(var deviceId: String, var state:Boolean, var hour:String):Serializable
