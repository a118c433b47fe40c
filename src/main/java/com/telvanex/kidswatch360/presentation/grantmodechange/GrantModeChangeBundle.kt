/*
 * Carries device id, name and type code into the prompt activity.
 */
package com.telvanex.kidswatch360.presentation.grantmodechange

import java.io.Serializable

class GrantModeChangeBundle(
    var deviceId: String,
    var name: String,
    var type: String
) : Serializable
