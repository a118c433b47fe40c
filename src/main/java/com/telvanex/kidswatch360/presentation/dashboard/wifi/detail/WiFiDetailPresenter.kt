/*
 * Turns a WiFiBundle and the user's form input into add or modify requests for a device's Wi-Fi
 * settings. The bundle's type string chooses both the layout shown through the attached view and
 * the interactor that save uses. Both interactors report back through onSaveWiFiSuccess, which
 * passes the resulting WiFiList to the view. setWiFiBundle has to be called before setViewType or
 * save, and a view must be attached before any of them.
 */
package com.telvanex.kidswatch360.presentation.dashboard.wifi.detail

import com.telvanex.kidswatch360.data.api.request.settings.wifi.BaseWiFiRequest
import com.telvanex.kidswatch360.domain.interactors.settings.wifi.AddWifiInteractor
import com.telvanex.kidswatch360.domain.interactors.settings.wifi.ModifyWifiInteractor
import com.telvanex.kidswatch360.domain.model.settings.WiFiList
import com.telvanex.kidswatch360.presentation.common.Presenter

import javax.inject.Inject

class WiFiDetailPresenter @Inject constructor(
    private val addWifiInteractor: AddWifiInteractor,
    private val modifyWifiInteractor: ModifyWifiInteractor
) : Presenter<WiFiDetailView>() {

    private lateinit var wiFiBundle: WiFiBundle

    fun setWiFiBundle(bundle: WiFiBundle) {
        wiFiBundle = bundle
    }

    override fun onViewAttached() {
    }

    private fun addWiFi(ssid: String, password: String) {
        view.showLoading()
        addWifiInteractor.apply {
            setParams(
                BaseWiFiRequest(
                    wiFiBundle.deviceId,
                    ssid,
                    password
                )
            )
            execute(this, ::onSaveWiFiSuccess)
        }
    }

    /**
     * Uses the bundle's SSID instead of the typed name, so modifying can never rename the network.
     */
    private fun modifyWiFi(password: String) {
        view.showLoading()
        modifyWifiInteractor.apply {
            setParams(
                BaseWiFiRequest(
                    wiFiBundle.deviceId,
                    wiFiBundle.wiFi.ssid,
                    password
                )
            )
            execute(this, ::onSaveWiFiSuccess)
        }
    }

    /**
     * The result is cast without a check, so anything other than a WiFiList throws here after the
     * loading indicator has been hidden.
     */
    private fun onSaveWiFiSuccess(data: Any?) {
        view.hideLoading()
        view.saveWiFiSuccess(data as WiFiList)
    }

    fun setViewType() {
        // Any type other than the three listed shows no layout-specific view.
        when (wiFiBundle.type) {
            "new" -> {
                view.showAddView()
            }
            "modify" -> {
                view.showModifyView()
            }
            "join" -> {
                setJoinView()
            }
        }
    }

    fun save(ssid: String, password: String) {
        // Only "modify" takes this branch; "new", "join" and any other type go through addWiFi
        // with the typed name.
        if (wiFiBundle.type == "modify") {
            modifyWiFi(password)
        } else {
            addWiFi(ssid, password)
        }
    }

    fun validateForm(name: String) {
        // Trimming means a name made only of spaces counts as empty and keeps save disabled.
        if (name.trim().isNotEmpty()) {
            view.enableSaveButton()
        } else {
            view.disableSaveButton()
        }
    }

    private fun setJoinView() {
        view.showJoinView()
        if (!wiFiBundle.wiFi.locked) {  // the password is not required
            view.hidePassword()
        }
    }
}
