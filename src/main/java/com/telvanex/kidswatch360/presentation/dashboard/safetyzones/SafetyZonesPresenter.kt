/*
 * Keeps the list of safety zones a screen shows and drives the view from it. getSafetyZones stores
 * the list and picks the filled or empty state. deleteSafetyZone must come after it, because it
 * reads that stored list to build the delete request. The success callback replaces the stored
 * list with the one the interactor returns, then redraws and hides loading.
 */
package com.telvanex.kidswatch360.presentation.dashboard.safetyzones

import com.telvanex.kidswatch360.data.api.request.settings.safetyzones.DeleteSafetyZoneRequest
import com.telvanex.kidswatch360.domain.interactors.settings.safetyzones.DeleteSafetyZoneInteractor
import com.telvanex.kidswatch360.domain.model.settings.SafetyZone
import com.telvanex.kidswatch360.domain.model.settings.SafetyZoneList
import com.telvanex.kidswatch360.presentation.common.Presenter
import javax.inject.Inject

class SafetyZonesPresenter @Inject constructor(
        private val deleteSafetyZoneInteractor: DeleteSafetyZoneInteractor
) : Presenter<SafetyZonesView>() {
    /**
     * Set by getSafetyZones and replaced after each successful delete; because it is lateinit,
     * reading it before either has run throws.
     */
    private lateinit var safetyZones: List<SafetyZone>
    private var position: Int = -1

    fun getSafetyZones(safetyZones: List<SafetyZone>) {
        this.safetyZones = safetyZones
        if (!safetyZones.isEmpty()) {
            view.showSafetyZones(safetyZones)
        } else {
            view.showSafetyZonesEmpty()
        }
    }

    /**
     * position indexes the list last shown. An out-of-range value throws before
     * any request is sent.
     */
    fun deleteSafetyZone(position: Int) {
        this.position = position
        view.showLoading()
        val requestParams = DeleteSafetyZoneRequest(
                deviceId = safetyZones[position].deviceId,
                safetyZoneId = safetyZones[position].id
        )
        deleteSafetyZoneInteractor.setParams(requestParams)
        execute(deleteSafetyZoneInteractor, this::onDeleteSafetyZoneSuccess)
    }

    private fun onDeleteSafetyZoneSuccess(data: Any?) {
        // The result arrives untyped, and anything other than a SafetyZoneList fails this cast.
        safetyZones = (data as SafetyZoneList).safetyZones
        if (!safetyZones.isEmpty()) {
            view.showSafetyZones(safetyZones)
        } else {
            view.showSafetyZonesEmpty()
        }
        view.hideLoading()
    }

    fun showAlertSuccess(type: String) {
        // Only the exact string "new" selects the creation alert; every other value, such as
        // "modify", gets the modify alert.
        if (type == "new") {
            view.showNewSafetyZoneAlertSuccess()
        } else {
            view.showModifySafetyZoneAlertSuccess()
        }
    }

    override fun onViewAttached() {
    }
}
