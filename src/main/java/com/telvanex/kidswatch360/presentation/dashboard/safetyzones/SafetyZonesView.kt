/*
 * Screen contract the safety zone list presenter calls: a filled or empty list state, plus a
 * success alert for each kind of save.
 */
package com.telvanex.kidswatch360.presentation.dashboard.safetyzones

import com.telvanex.kidswatch360.domain.model.settings.SafetyZone
import com.telvanex.kidswatch360.presentation.common.BaseView

interface SafetyZonesView : BaseView {
    fun showSafetyZones(safetyZones: List<SafetyZone>)
    fun showNewSafetyZoneAlertSuccess()
    fun showModifySafetyZoneAlertSuccess()
    fun showSafetyZonesEmpty()
}
