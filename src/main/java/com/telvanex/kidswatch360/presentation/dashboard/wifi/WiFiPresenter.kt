/*
 * Holds the established and the available WiFi lists and re-renders the view from both whenever
 * either changes, so the setters may be called in any order. A deletion sends the chosen entry's
 * device id and ssid and, on success, adopts the returned list as the established one.
 */
package com.telvanex.kidswatch360.presentation.dashboard.wifi

import com.telvanex.kidswatch360.data.api.request.settings.wifi.DeleteWiFiRequest
import com.telvanex.kidswatch360.domain.interactors.settings.wifi.DeleteWifiInteractor
import com.telvanex.kidswatch360.domain.model.settings.WiFi
import com.telvanex.kidswatch360.domain.model.settings.WiFiList
import com.telvanex.kidswatch360.presentation.common.Presenter

import javax.inject.Inject

class WiFiPresenter @Inject constructor(
    private val deleteWifiInteractor: DeleteWifiInteractor
) : Presenter<WiFiView>() {

    private var wiFis: List<WiFi> = emptyList()
    private var wiFisAvailable: List<WiFi> = emptyList()

    private var position: Int = -1

    fun setWiFisAvailable(wiFiAvailableList: Map<String, WiFi>) {
        wiFisAvailable = wiFiAvailableList.values.toList()
        checkListsWiFis()
    }

    fun getWiFis(wiFis: List<WiFi>) {
        this.wiFis = wiFis
        checkListsWiFis()
    }

    fun deleteWiFi(position: Int) {
        this.position = position
        view.showLoading()
        // The position must index into the current established list.
        val request = DeleteWiFiRequest(wiFis[position].deviceId, wiFis[position].ssid)
        deleteWifiInteractor.setParams(request)
        execute(deleteWifiInteractor, ::onDeleteWiFiSuccess)
    }

    private fun onDeleteWiFiSuccess(data: Any) {
        // The interactor's result must be a WiFiList, or this cast throws.
        wiFis = (data as WiFiList).wiFis
        checkListsWiFis()
        view.hideLoading()
    }

    private fun checkListsWiFis() {
        // Example: no established entries and two available ones hides the established section and
        // shows the two; the all-empty state needs both lists empty.
        if (wiFis.isNotEmpty()) view.showWiFis(wiFis) else view.hideEstablishedWifis()
        if (wiFisAvailable.isNotEmpty()) view.showAvailableWiFis(wiFisAvailable)
        if (wiFis.isEmpty() && wiFisAvailable.isEmpty()) view.showAllWiFisEmpty()
    }

    override fun onViewAttached() {
        //Not used
    }
}
