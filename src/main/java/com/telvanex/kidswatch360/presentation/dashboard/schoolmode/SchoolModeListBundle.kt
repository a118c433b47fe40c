/*
 * Serializable intent extra pairing a device id with its school modes for the list screen.
 */
package com.telvanex.kidswatch360.presentation.dashboard.schoolmode

import com.telvanex.kidswatch360.domain.model.settings.SchoolMode
import java.io.Serializable

class SchoolModeListBundle(var deviceId: String, var schoolModes: List<SchoolMode>): Serializable
