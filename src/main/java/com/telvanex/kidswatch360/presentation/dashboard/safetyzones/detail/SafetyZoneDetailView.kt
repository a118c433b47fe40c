/*
 * Form screen contract: an add or modify layout, the save button's state, and a callback that
 * receives the save kind and the refreshed zone list.
 */
package com.telvanex.kidswatch360.presentation.dashboard.safetyzones.detail

import com.telvanex.kidswatch360.domain.model.settings.SafetyZoneList
import com.telvanex.kidswatch360.presentation.common.BaseView

interface SafetyZoneDetailView : BaseView {
    fun showAddView()
    fun showModifyView()
    fun saveSafetyZoneSuccess(type: String, safetyZones: SafetyZoneList)
    fun disableSaveButton()
    fun enableSaveButton()
}
