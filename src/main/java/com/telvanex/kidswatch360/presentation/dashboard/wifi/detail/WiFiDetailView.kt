/*
 * Callbacks through which WiFiDetailPresenter drives the Wi-Fi detail screen: choosing one of
 * three layouts, toggling save, hiding the password field and delivering the saved list.
 */
package com.telvanex.kidswatch360.presentation.dashboard.wifi.detail

import com.telvanex.kidswatch360.domain.model.settings.WiFiList
import com.telvanex.kidswatch360.presentation.common.BaseView

interface WiFiDetailView : BaseView {

    fun showAddView()

    fun showModifyView()

    fun showJoinView()

    fun enableSaveButton()

    fun disableSaveButton()

    fun hidePassword()

    fun saveWiFiSuccess(wiFis: WiFiList)
}
