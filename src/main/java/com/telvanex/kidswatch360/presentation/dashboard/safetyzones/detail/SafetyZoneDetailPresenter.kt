/*
 * Drives the safety zone add and edit form. setSafetyZoneBundle must be called first, because
 * setViewType, save and both request builders read the stored bundle. The bundle's type picks the
 * path: "new" sends an add request keyed by device, and any other value sends a modify request
 * that also carries the zone id. Both paths show loading and hand the request to their own
 * interactor. They share one success handler, which hides loading and passes the type and the
 * returned list back to the view.
 */
package com.telvanex.kidswatch360.presentation.dashboard.safetyzones.detail

import com.telvanex.kidswatch360.data.api.request.settings.safetyzones.AddSafetyZoneRequest
import com.telvanex.kidswatch360.data.api.request.settings.safetyzones.ModifySafetyZoneRequest
import com.telvanex.kidswatch360.domain.interactors.settings.safetyzones.AddSafetyZoneInteractor
import com.telvanex.kidswatch360.domain.interactors.settings.safetyzones.ModifySafetyZoneInteractor
import com.telvanex.kidswatch360.domain.model.settings.SafetyZoneList
import com.telvanex.kidswatch360.presentation.common.Presenter
import javax.inject.Inject

class SafetyZoneDetailPresenter @Inject constructor(
        private val addSafetyZoneInteractor: AddSafetyZoneInteractor,
        private val modifySafetyZoneInteractor: ModifySafetyZoneInteractor
) : Presenter<SafetyZoneDetailView>() {
    /**
     * Because it is lateinit, reading it before setSafetyZoneBundle has run throws.
     */
    private lateinit var safetyZoneBundle: SafetyZoneBundle

    fun setSafetyZoneBundle(bundle: SafetyZoneBundle) {
        this.safetyZoneBundle = bundle
    }

    private fun addSafetyZone(latitude: String, longitude: String, radius: String, name: String, address: String) {
        view.showLoading()
        val requestParams = AddSafetyZoneRequest(
                deviceId = safetyZoneBundle.device.deviceId,
                latitude = latitude,
                longitude = longitude,
                radius = radius,
                name = name,
                address = address
        )
        addSafetyZoneInteractor.setParams(requestParams)
        execute(addSafetyZoneInteractor, this::onSaveSafetyZoneSuccess)
    }

    private fun modifySafetyZone(latitude: String, longitude: String, radius: String, name: String, address: String) {
        view.showLoading()
        // Unlike the add request, this one needs the existing zone's id from the bundle, so the
        // bundle's safetyZone must be the zone being edited.
        val requestParams = ModifySafetyZoneRequest(
                deviceId = safetyZoneBundle.device.deviceId,
                safetyZoneId = safetyZoneBundle.safetyZone.id,
                latitude = latitude,
                longitude = longitude,
                radius = radius,
                name = name,
                address = address
        )
        modifySafetyZoneInteractor.setParams(requestParams)
        execute(modifySafetyZoneInteractor, this::onSaveSafetyZoneSuccess)
    }

    private fun onSaveSafetyZoneSuccess(data: Any?) {
        view.hideLoading()
        // Hides loading before handing over the result; a result that is not a SafetyZoneList
        // fails the cast.
        view.saveSafetyZoneSuccess(safetyZoneBundle.type, data as SafetyZoneList)
    }

    override fun onViewAttached() {
    }

    fun setViewType() {
        if (safetyZoneBundle.type == "new") {
            view.showAddView()
        } else {
            view.showModifyView()
        }
    }

    fun save(latitude: String, longitude: String, radius: String, name: String, address: String) {
        if (safetyZoneBundle.type == "new") {
            addSafetyZone(latitude, longitude, radius, name, address)
        } else {
            modifySafetyZone(latitude, longitude, radius, name, address)
        }
    }

    fun validateForm(name: String) {
        // Only the name is checked: "  Park " enables saving, while a name made only of spaces
        // trims to nothing and disables it.
        if (name.trim().isNotEmpty()) {
            view.enableSaveButton()
        } else {
            view.disableSaveButton()
        }
    }
}
